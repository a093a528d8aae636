/*
 * FutureTask that queues listener–executor pairs until the task completes, then hands each
 * listener to its executor. A non-null list means the task is not done yet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** A FutureTask whose listeners run on their executors once it is done. */
public final class ObservableFutureTask extends FutureTask implements ObservableFuture {
    private List<Object[]> listeners = new ArrayList<>();

    public ObservableFutureTask(Callable callable) {
        super(callable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // Once done has set the list to null, a newly added listener runs at once, and it is
            // executed outside the lock.
            if (listeners != null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    protected void done() {
        List<Object[]> pending;
        // The list is swapped to null under the lock, so each listener is either queued before the
        // swap and run here, or added later and run directly, never both.
        synchronized (this) {
            pending = listeners;
            listeners = null;
        }
        // Queued listeners are handed to their executors in the order they were added.
        for (Object[] entry : pending) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
    }
}
