/*
 * Executor whose kind picks where runnables go: to a controller's out-of-frame executor, or behind
 * a wrapper onto an ExecutorHolder's executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {
    public final int kind;
    public final Object target;

    public SwitchExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // When the controller has no out-of-frame executor, the runnable is dropped
                // without running and without throwing.
                Controller outOfFrameController = ((Controller) this.target).getOutOfFrameExecutor();
                if (outOfFrameController != null) {
                    outOfFrameController.post(new RunnableMethodRef(0, runnable, Runnable.class, "run", "run()V", 0, 1));
                    return;
                }
                return;
            default:
                // Any kind other than 0 expects target to be an ExecutorHolder; anything else
                // throws ClassCastException.
                ExecutorHolder holder = (ExecutorHolder) this.target;
                holder.executor.execute(new RunnableWrapper(7, holder, runnable));
                return;
        }
    }
}
