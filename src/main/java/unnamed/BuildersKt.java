/*
 * Calls kotlinx runBlocking and handles its interruption on the calling thread.
 */
package unnamed;

/** kotlinx runBlocking. */
public final class BuildersKt {
    private BuildersKt() {
    }

    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, ContentFunction block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // Throwing InterruptedException clears the thread's interrupt flag, so the flag is set
            // again before the throw.
            Thread.currentThread().interrupt();
            throw CoreUtils.sneaky(e);
        }
    }
}
