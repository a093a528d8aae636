package unnamed;

/** Stand-in for CameraX's ImageCapture.Metadata: Y is reversed horizontally (mirror). */
public final class sx1 {
    public boolean Y;

    public sx1(int kind) {
    }
}
