/*
 * Runs a suspend block to completion on the calling thread with runBlocking.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Running a suspend block in a context. */
public final class CoroutineCalls {
    private CoroutineCalls() {
    }

    /** Runs block (receiver: a scope) in context and waits for its value. */
    public static Object runWithContext(CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // The interrupt flag is set again before the wait is reported as a
            // CancellationException, so later code still sees the interrupt.
            Thread.currentThread().interrupt();
            throw new java.util.concurrent.CancellationException("Interrupted while waiting");
        }
    }
}
