/*
 * Awaits a Deferred in the shape of a suspend state machine. A continuation object carries the
 * step label and the result across suspension, and run is entered again with that object when the
 * await resumes.
 */
package unnamed;

/** An operation whose value one owner waits for (a suspend function over a kotlinx Deferred). */
public final class PendingOperation {
    public final kotlinx.coroutines.Deferred deferred;

    public PendingOperation(kotlinx.coroutines.Deferred deferred) {
        this.deferred = deferred;
    }

    /** Suspends until the operation is done and returns its value. */
    public Object run(ContinuationImpl completion) {
        SingleOwnerContinuation state;
        // A continuation of this kind with the top label bit set is being resumed, so the bit is
        // cleared and the object reused. Any other completion gets a fresh state.
        if (completion instanceof SingleOwnerContinuation && (((SingleOwnerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (SingleOwnerContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SingleOwnerContinuation(this, completion);
        }
        // Label 0 is the first entry, and label 1 is the resume after the await.
        switch (state.label) {
            case 0: {
                ResultUtils.throwOnFailure(state.result);
                // The label is set before awaiting, so a resume lands in case 1. await either
                // returns the value at once or returns a suspend marker that is passed up to the
                // caller.
                state.label = 1;
                return deferred.await(state);
            }
            case 1:
                ResultUtils.throwOnFailure(state.result);
                // On resume the awaited value has been placed in state.result.
                return state.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
