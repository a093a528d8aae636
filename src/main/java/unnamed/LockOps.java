/*
 * Runs a caller's block under a coroutine mutex as a hand-written suspend function. The
 * continuation object keeps the lock, owner and block across a suspension. A label decides whether
 * a call starts the locking or resumes after it. Once the lock is held, the finally block always
 * unlocks with the same owner, whether the block returns or throws.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Running a block while holding a lock. */
public final class LockOps {
    private LockOps() {
    }

    /**
     * Suspends until lock is held for owner (waiting at most timeoutMillis when above 0), runs
     * block with the owner and releases the lock; returns the block's value.
     */
    public static Object acquire(LockHandle lock, LockOwner owner, long timeoutMillis, Callback block, ContinuationImpl completion) {
        SuspendLambdaContinuation state;
        // A set sign bit marks a continuation that is being resumed. Clearing the bit recovers the
        // label: for example, 1 | Integer.MIN_VALUE becomes 1 and sends control to case 1.
        if (completion instanceof SuspendLambdaContinuation && (((SuspendLambdaContinuation) completion).labelBits & Integer.MIN_VALUE) != 0) {
            state = (SuspendLambdaContinuation) completion;
            state.labelBits -= Integer.MIN_VALUE;
        } else {
            state = new SuspendLambdaContinuation(completion);
        }
        switch (state.labelBits) {
            case 0: {
                ResultUtils.throwOnFailure(state.result);
                state.lock = lock;
                state.owner = owner;
                state.block = block;
                // The label is set before locking, so that if the mutex suspends, the resumed call
                // goes straight to running the block instead of locking a second time.
                state.labelBits = 1;
                // A positive timeout bounds the wait with withTimeout; zero or a negative value
                // waits for the mutex without limit.
                Object locked = timeoutMillis > 0
                        ? kotlinx.coroutines.TimeoutKt.withTimeout(timeoutMillis, (scope, cont) -> lock.mutex.lock(owner, cont), CoreUtils.toKotlin(state))
                        : lock.mutex.lock(owner, CoreUtils.toKotlin(state));
                if (locked == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return locked;
                }
                break;
            }
            case 1:
                // On resumption the result holds the outcome of the lock attempt, and a failure
                // such as a timeout is rethrown here before the block runs.
                ResultUtils.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            // Reads the lock, owner and block from state rather than from the parameters, because
            // state is the copy that survives a suspension.
            return state.block.invoke(state.owner);
        } finally {
            state.lock.mutex.unlock(state.owner);
        }
    }
}
