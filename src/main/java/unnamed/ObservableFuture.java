/*
 * Future that also accepts listeners, each of which runs on the executor given with it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when it is done (Guava's ListenableFuture). */
public interface ObservableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
