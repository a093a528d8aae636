/*
 * Continuation that stores a resumed result and re-enters StateMachine.resume, keeping job, result
 * and label as state between suspensions.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public WorkJob job;
    public Object result;
    public int label;
    public final StateMachine dispatcher;

    public ContinuationWrapper(StateMachine machine, ContinuationImpl completion) {
        super(completion);
        this.dispatcher = machine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.resume(0L, null, this);
    }
}
