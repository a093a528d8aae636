/*
 * A scheduled executor with a single thread named "scheduler". The thread is a daemon, so it does
 * not keep the JVM alive.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** The shared scheduler: one daemon thread. */
public final class ExecutorWrapper extends ScheduledThreadPoolExecutor {
    public ExecutorWrapper() {
        super(1, runnable -> {
            Thread thread = new Thread(runnable, "scheduler");
            thread.setDaemon(true);
            return thread;
        });
    }
}
