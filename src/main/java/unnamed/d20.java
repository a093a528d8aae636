package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Context job checks. */
public final class d20 {
    private d20() {
    }

    /** Whether the context's job is active. */
    public static boolean G(CoroutineContext context) {
        return kotlinx.coroutines.JobKt.isActive(context);
    }

    /** Throws the job's CancellationException if the context's job is no longer active. */
    public static void w(CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** ProcessCameraProvider.getInstance: the future of the process-wide camera provider (camera stand-in in stubs/). */
    public static ListenableFuture C(android.content.Context context) {
        context.getClass();
        return ListenableFuture.of(ProcessCameraProvider.b);
    }
}
