/*
 * A suspend state machine. resume either starts fresh at label 0 or re-enters a suspended run, and
 * the label tells it where to continue.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Runs a job after a delay (a suspend function (Long, WorkJob)). */
public final class StateMachine {
    /** Waits delayMillis, then runs job and returns its value. */
    public Object resume(long delayMillis, WorkJob job, ContinuationImpl completion) {
        ContinuationWrapper state;
        // The sign bit of label marks a wrapper that is re-entering this function. The bit is
        // cleared and the wrapper reused, so saved fields survive. Any other completion gets a new
        // wrapper.
        if (completion instanceof ContinuationWrapper && (((ContinuationWrapper) completion).label & Integer.MIN_VALUE) != 0) {
            state = (ContinuationWrapper) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ContinuationWrapper(this, completion);
        }
        switch (state.label) {
            case 0: {
                ResultUtils.throwOnFailure(state.result);
                // job is saved in the wrapper before the possible suspension, so the label 1 path
                // can still reach it.
                state.job = job;
                state.label = 1;
                Object waited = zi.x(delayMillis, state);
                // On suspension the marker is passed straight up. The run continues at label 1
                // when it is resumed.
                if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return waited;
                }
                break;
            }
            case 1:
                ResultUtils.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return state.job.run();
    }
}
