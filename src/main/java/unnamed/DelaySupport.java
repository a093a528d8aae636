/*
 * All callers share one instance whose single daemon thread runs scheduled blocks one after
 * another, so a slow block delays the blocks queued behind it.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

/** Schedules timeouts on one shared daemon timer thread (kotlinx's Delay.invokeOnTimeout). */
public final class DelaySupport {
    private static final DelaySupport SHARED = new DelaySupport();
    /**
     * Daemon, so pending timeouts never keep the process from exiting.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "timeout-timer");
        thread.setDaemon(true);
        return thread;
    });

    public static DelaySupport delayOf(CoroutineContext context) {
        return SHARED;
    }

    public DisposableHandle scheduleTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        final ScheduledFuture<?> future = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
        // cancel(false) drops a block still pending but does not interrupt one already running.
        return () -> future.cancel(false);
    }
}
