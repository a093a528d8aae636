package unnamed;

import java.util.concurrent.CompletableFuture;

/** Stand-in for CallbackToFutureAdapter's SafeFuture: completed by its completer. */
public final class JobFuture extends CompletableFuture<Object> implements PendingFuture {
    public final CaptureJob completer;

    public JobFuture(CaptureJob completer) {
        this.completer = completer;
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
