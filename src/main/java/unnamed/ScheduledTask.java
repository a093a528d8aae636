/*
 * Guards completion with a flag so that onComplete runs at most once.
 */
package unnamed;

/** A task that completes once, by its own run or by a scheduled timeout. */
public class ScheduledTask {
    public volatile boolean finished;
    private final Runnable onComplete;

    public ScheduledTask(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public synchronized void complete() {
        // The check and the set happen under the lock, so a racing second call sees finished as
        // true. If onComplete throws, finished still stays true.
        if (!finished) {
            finished = true;
            onComplete.run();
        }
    }
}
