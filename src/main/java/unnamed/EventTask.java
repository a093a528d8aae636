/*
 * Acts as a coroutine body for a DeferredEvent: r builds a fresh task bound to a completion, and t
 * runs the event's block with the stored scope and this task as continuation.
 */
package unnamed;

/** Runs a deferred event's block as a coroutine of the dispatcher's scope. */
public final class EventTask extends h64 {
    public final DeferredEvent event;
    public final int mode;

    public EventTask(DeferredEvent event, Continuation continuation, int mode) {
        super(2, continuation);
        this.event = event;
        this.mode = mode;
    }

    @Override
    public Continuation r(Continuation completion, Object value) {
        // Each start gets a fresh task, so label and scope are never shared between runs.
        EventTask task = new EventTask(event, completion, mode);
        task.scope = value;
        return task;
    }

    private Object scope;
    private int label;

    /** First call starts the block; a resume after its suspension returns the block's result. */
    @Override
    public Object t(Object result) {
        // A failed resume value is rethrown before anything else.
        ResultUtils.throwOnFailure(result);
        if (label == 1) {
            return result;
        }
        // label is set before the block runs, so a resume after a suspension takes the branch
        // above and returns the block's result.
        label = 1;
        return event.block.invoke(scope, CoreUtils.toKotlin(this));
    }
}
