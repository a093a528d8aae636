package unnamed;

/** Stand-in for CameraX's ImageCapture.Metadata: Y is reversed horizontally (mirror). */
public final class ImageCaptureMetadata {
    public boolean Y;

    public ImageCaptureMetadata(int kind) {
    }
}
