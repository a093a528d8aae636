package unnamed;

/** A handler run when a job completes (kotlinx's JobNode). */
public abstract class CancellableBase {
    /** Whether the handler runs already when the job starts cancelling. */
    public abstract boolean isCancellable();

    /** Runs the handler; cause is the job's failure or null. */
    public abstract void resumeWithException(Throwable cause);
}
