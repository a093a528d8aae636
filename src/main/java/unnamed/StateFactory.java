/*
 * Each create call makes a new, separate StateValue cell.
 */
package unnamed;

/** mutableStateOf. */
public final class StateFactory {
    private StateFactory() {
    }

    public static StateValue create(Object value) {
        return new StateValue(value);
    }
}
