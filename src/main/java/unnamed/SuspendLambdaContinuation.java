/*
 * Continuation frame that re-enters LockOps.acquire. On resume it stores the result, sets the top
 * bit of labelBits and calls acquire again, passing itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public MutableHolder mutex;
    public LockHandle lock;
    public LockOwner owner;
    public Callback block;

    public SuspendLambdaContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return LockOps.acquire(null, null, 0L, null, this);
    }
}
