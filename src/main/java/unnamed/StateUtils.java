/*
 * rememberUpdated keeps one StateCell in the composer's remembered slot and refreshes its value on
 * each call.
 */
package unnamed;

/** rememberUpdatedState: a state kept at the call site, set to the latest value on every pass. */
public final class StateUtils {
    private StateUtils() {
    }

    @SuppressWarnings("unchecked")
    public static StateCell rememberUpdated(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        // The empty marker means this is the first pass. The new cell is stored so that later
        // passes get the same cell back.
        if (state == SlotMarkers.empty) {
            state = new StateCell<>(value);
            composer.updateRememberedValue(state);
        }
        ((StateCell<Object>) state).setValue(value);
        return (StateCell) state;
    }

    public static StateCell rememberUpdated(float value, Composer composer) {
        return rememberUpdated((Object) value, composer);
    }

    public static StateCell rememberUpdated(int value, Composer composer) {
        return rememberUpdated((Object) value, composer);
    }
}
