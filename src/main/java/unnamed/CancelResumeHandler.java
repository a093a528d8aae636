/*
 * Reports itself as non-cancellable. On resumeWithException it resumes the continuation through
 * the dispatcher with the continuation's current state, not with the exception argument.
 */
package unnamed;

public final class CancelResumeHandler extends CancellableBase {

    public final ContinuationState continuation;
    public final Dispatcher dispatcher;

    public CancelResumeHandler(ContinuationState continuation, Dispatcher dispatcher) {
        super();
        this.continuation = continuation;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void resumeWithException(Throwable exception) {
        Object state = continuation.getState();

        Object result;
        // A Failure state is passed through as is; any other state is wrapped first, so the
        // dispatcher always receives a result object.
        if (state instanceof Failure) {
            result = state;
        } else {
            result = ValueUtils.wrapValue(state);
        }

        dispatcher.resumeWith(continuation, result);
    }
}
