/*
 * Adds nothing to StateCell; the write and notification rules apply unchanged.
 */
package unnamed;

/** A state made by mutableStateOf. */
public final class StateValue extends StateCell<Object> {
    public StateValue(Object value) {
        super(value);
    }
}
