package unnamed;

/** Stand-in for CameraX's ImageCapture.Builder: Y the options, a() builds. */
public final class ImageCaptureBuilder {
    public final MutableOptionsBundle Y = new MutableOptionsBundle();

    public ImageCaptureBuilder(int kind) {
    }

    public ImageCapture a() {
        return new ImageCapture(OptionsBundle.b(Y));
    }
}
