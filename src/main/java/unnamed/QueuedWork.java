/*
 * Wraps a Runner fixed at construction; running the work means calling runner.execute.
 */
package unnamed;

/** Work waiting in a queue; runner runs it. */
public final class QueuedWork {
    public final Runner runner;

    public QueuedWork(Runner runner) {
        this.runner = runner;
    }

    /** Runs the queued work. */
    public interface Runner {
        void execute();
    }
}
