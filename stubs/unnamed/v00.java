package unnamed;

/** Stand-in for CameraX's use-case builders: v00(2) Preview.Builder, v00(recorder) VideoCapture.Builder; Y is the options being built. */
public final class v00 {
    public final op2 Y = new op2();

    public v00(int kind) {
    }

    public v00(ue3 recorder) {
        Y.s(lo4.OUTPUT, recorder);
    }
}
