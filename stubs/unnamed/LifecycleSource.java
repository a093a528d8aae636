package unnamed;

/** Stand-in for CameraX's BufferProvider: fetch hands out the next input buffer as a future. */
public interface LifecycleSource {
    PendingFuture fetch();
}
