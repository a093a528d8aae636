package unnamed;

/** Stand-in for CameraX's ImageCaptureConfig: Y the capture-mode option. */
public final class pv1 {
    public static final eo Y = new eo("camerax.core.imageCapture.captureMode");

    private pv1() {
    }
}
