/*
 * Keeps an active or inactive BufferState and fans each change out to registered executors,
 * cancelling pending futures whenever it turns inactive. fetch submits a CaptureJob on the config
 * executor and always hands back a future, even when submission fails. Listener changes are posted
 * to that same executor rather than applied by the caller.
 */
package unnamed;

import android.util.Log;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class LifecycleDispatcher implements LifecycleSource, StateObservable {
    public final DispatcherConfig config;
    public final LinkedHashMap executors;
    public BufferState state;
    public final ArrayList pending;

    public LifecycleDispatcher(DispatcherConfig config) {
        this.config = config;
        this.executors = new LinkedHashMap();
        this.state = BufferState.INACTIVE;
        this.pending = new ArrayList();
    }

    public final void setActive(boolean z) {
        BufferState inactive = BufferState.INACTIVE;
        BufferState next;
        if (z) {
            next = BufferState.ACTIVE;
        } else {
            next = inactive;
        }
        // Repeated calls with the same value return here, so setActive(true) twice posts one round
        // of notifications, not two.
        if (this.state == next) {
            return;
        }
        this.state = next;
        // Only deactivation touches pending: each future is cancelled with interruption allowed,
        // then the list is emptied; activating leaves it as it is.
        if (next == inactive) {
            ArrayList list = this.pending;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((PendingFuture) iterator.next()).cancel(true);
            }
            list.clear();
        }
        // Notifies in the map's insertion order; an executor that rejects the task is logged under
        // config.tag and skipped, and the loop goes on to the rest.
        Iterator it = this.executors.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            try {
                ((Executor) entry.getValue()).execute(new Dispatch(10, entry, next));
            } catch (RejectedExecutionException e) {
                Log.w(this.config.tag, "Unable to post to the supplied executor.", e);
            }
        }
    }

    @Override
    public final PendingFuture fetch() {
        CaptureJob job = new CaptureJob();
        job.callbacks = new Callbacks();
        JobFuture future = new JobFuture(job);
        job.future = future;
        // tag is ErrorState.class while submission is attempted and becomes "fetchData" only after
        // execute returns normally.
        job.tag = ErrorState.class;
        try {
            this.config.executor.execute(new FetchTask(this, job, 0));
            job.tag = "fetchData";
            return future;
        } catch (Exception e) {
            future.setException(e);
            return future;
        }
    }

    @Override
    public final void addListener(Executor executor, StateObserver listener) {
        // Unlike setActive, a RejectedExecutionException here is not caught and reaches the
        // caller.
        this.config.executor.execute(new ListenerTask(this, listener, executor, 16));
    }

    @Override
    public final void removeListener(StateObserver listener) {
        this.config.executor.execute(new Dispatch(11, this, listener));
    }
}
