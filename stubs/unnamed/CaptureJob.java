package unnamed;

/** Stand-in for CallbackToFutureAdapter.Completer: sets the future it completes; tag names the work. */
public final class CaptureJob {
    public Callbacks callbacks;
    public JobFuture future;
    public Object tag;

    public boolean complete(Object value) {
        return future.complete(value);
    }
}
