/*
 * Helpers for job state values, where a finished job's state is its value itself.
 */
package unnamed;

/** Job state values. */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** The value a finished job's state stands for (states are stored unboxed here). */
    public static Object wrapValue(Object state) {
        // The identity: the stored state object is returned as the value.
        return state;
    }
}
