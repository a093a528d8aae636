package unnamed;

/** Stand-in for CameraX's default VideoCaptureConfig. */
public final class DefaultVideoCaptureConfig {
}
