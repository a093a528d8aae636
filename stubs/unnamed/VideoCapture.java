package unnamed;

/** Stand-in for CameraX's VideoCapture use case: L() is its recorder. */
public final class VideoCapture {
    public static final DefaultVideoCaptureConfig F = new DefaultVideoCaptureConfig();
    public final VideoCaptureConfig config;

    public VideoCapture(VideoCaptureConfig config) {
        this.config = config;
    }

    public Object L() {
        return config.bundle.c(VideoCaptureConfig.OUTPUT, null);
    }
}
