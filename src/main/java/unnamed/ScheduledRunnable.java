/*
 * Runnable with two roles chosen by type. Type 0 hands a type 1 copy for the same target to the
 * shared scheduler. Any other type completes the target on whichever thread runs it, unless the
 * target has already finished.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledRunnable implements Runnable {
    public final int type;
    public final ScheduledTask target;

    public ScheduledRunnable(ScheduledTask target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        ScheduledTask target = this.target;
        switch (type) {
            case 0: {
                ScheduledExecutorService scheduler = Closeables.getScheduler();
                ScheduledRunnable next = new ScheduledRunnable(target, 1);
                ((ExecutorWrapper)scheduler).execute(next);
                return;
            }
            default:
                if (!target.finished) {
                    target.complete();
                }
                return;
        }
    }
}
