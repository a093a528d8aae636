package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Stand-in for Guava's ListenableFuture (and a LiveData value) as the CameraX stand-in returns it: set once or updated, listeners run on their executor. */
public class ListenableFuture {
    private final List<Object[]> listeners = new ArrayList<>();
    private Object value;
    private Throwable error;
    private boolean done;

    public static ListenableFuture of(Object value) {
        ListenableFuture future = new ListenableFuture();
        future.set(value);
        return future;
    }

    /**
     * A later set replaces the value and runs all listeners again; Guava's SettableFuture ignores
     * a second completion.
     */
    public final void set(Object value) {
        finish(value, null);
    }

    public final void setException(Throwable error) {
        finish(null, error);
    }

    private void finish(Object value, Throwable error) {
        List<Object[]> toRun;
        synchronized (this) {
            this.value = value;
            this.error = error;
            this.done = true;
            toRun = new ArrayList<>(listeners);
        }
        for (Object[] l : toRun) {
            ((Executor) l[1]).execute((Runnable) l[0]);
        }
    }

    /** addListener: runs now on the executor if already done, else when done. */
    public final void a(Runnable listener, Executor executor) {
        boolean now;
        synchronized (this) {
            listeners.add(new Object[]{listener, executor});
            now = done;
        }
        if (now) {
            executor.execute(listener);
        }
    }

    /**
     * Unlike Future.get, which blocks, this stub throws while the future is not done.
     */
    public final synchronized Object get() throws ExecutionException {
        if (!done) {
            throw new IllegalStateException("Noch nicht abgeschlossen.");
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }

    /** The current value, null while unset or failed (LiveData.getValue). */
    public final synchronized Object d() {
        return value;
    }
}
