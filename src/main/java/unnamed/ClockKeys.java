/*
 * Holds the single key under which a frame clock is found in a coroutine context.
 */
package unnamed;

/** The context key of MonotonicFrameClock. */
public final class ClockKeys {
    public static final kotlin.coroutines.CoroutineContext.Key<MonotonicFrameClock> Key = new kotlin.coroutines.CoroutineContext.Key<MonotonicFrameClock>() {
    };

    private ClockKeys() {
    }
}
