/*
 * Frame-clock interface whose default getKey returns ClockKeys.Key, so every implementation is
 * found in a coroutine context under that one key.
 */
package unnamed;

/** Compose's MonotonicFrameClock as a coroutine context element under ClockKeys.Key. */
public interface MonotonicFrameClock extends kotlin.coroutines.CoroutineContext.Element {
    @Override
    default kotlin.coroutines.CoroutineContext.Key<?> getKey() {
        return ClockKeys.Key;
    }
}
