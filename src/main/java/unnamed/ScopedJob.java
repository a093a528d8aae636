/*
 * Coroutine that runs a block when started. The constructor builds the block's continuation,
 * passing this job twice, and onStart resumes that continuation with Unit through its interceptor.
 */
package unnamed;

import kotlin.Unit;

public final class ScopedJob extends AbstractCoroutine {
    public final Continuation continuation;

    public ScopedJob(ContextElements context, ContentFunction block) {
        super(context, false);
        this.continuation = KernelUtils.createContinuation(this, this, block);
    }

    @Override
    public final void onStart() {
        try {
            Continuation continuation = this.continuation;
            try {
                // Starts the block through its interceptor, resuming it with Unit.
                CoreUtils.resumeCancellable(KernelUtils.intercepted(continuation), Unit.INSTANCE);
                return;
            } catch (Throwable e) {
                // A DispatchException is unwrapped, so the job fails with the underlying cause.
                // The job is resumed with that failure before the cause is rethrown to the
                // starter.
                Throwable cause = e;
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).wrapped;
                }
                resumeWith(new FailureResult(cause));
                throw cause;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time, and the throwable leaves with
        // its real type.
        throw (T) thrown;
    }
}
