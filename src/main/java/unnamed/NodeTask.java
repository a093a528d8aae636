/*
 * Coroutine body that, when run, marks the pending job as cancelled and completes with Unit. r
 * copies the controller, job and mode into a new task for each completion. mode is only carried
 * along, because t sets the flag the same way in both modes.
 */
package unnamed;

import kotlin.Unit;

/** Cancels a press of a clickable that lost focus (mode 0 a key press, 1 the pointer press). */
public final class NodeTask extends h64 {
    public final PlayScreenController controller;
    public final PendingJob job;
    public final int mode;

    public NodeTask(PlayScreenController controller, PendingJob job, Continuation continuation, int mode) {
        super(2, continuation);
        this.controller = controller;
        this.job = job;
        this.mode = mode;
    }

    @Override
    public Continuation r(Continuation completion, Object value) {
        return new NodeTask(controller, job, completion, mode);
    }

    @Override
    public Object t(Object result) {
        // A failed start is rethrown before the flag is touched.
        ResultUtils.throwOnFailure(result);
        job.cancelled = true;
        return Unit.INSTANCE;
    }
}
