package unnamed;

/** Stand-in for CameraX's ImageCaptureConfig: Y the capture-mode option. */
public final class ImageCaptureConfig {
    public static final ConfigOption Y = new ConfigOption("camerax.core.imageCapture.captureMode");

    private ImageCaptureConfig() {
    }
}
