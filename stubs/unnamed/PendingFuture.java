package unnamed;

import java.util.concurrent.Future;

/** Stand-in for Guava's ListenableFuture as CameraX's encoder input hands it out. */
public interface PendingFuture extends Future<Object> {
}
