package unnamed;

/** Stand-in for CameraX's ImageCapture.Builder: Y the options, a() builds. */
public final class t90 {
    public final op2 Y = new op2();

    public t90(int kind) {
    }

    public ov1 a() {
        return new ov1(vx2.b(Y));
    }
}
