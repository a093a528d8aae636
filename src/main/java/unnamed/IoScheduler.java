/*
 * Holds the coroutine IO dispatcher, read once when the class loads.
 */
package unnamed;

/** The IO dispatcher. */
public final class IoScheduler {
    public static final kotlinx.coroutines.CoroutineDispatcher INSTANCE = kotlinx.coroutines.Dispatchers.getIO();

    private IoScheduler() {
    }
}
