package unnamed;

/** Stand-in for the ListenableFuture that the CameraX stand-in's camera control returns. */
public final class ControlFuture extends ListenableFuture {
}
