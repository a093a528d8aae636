package unnamed;

/** Stand-in for CameraX's use-case builders: v00(2) Preview.Builder, v00(recorder) VideoCapture.Builder; Y is the options being built. */
public final class v00 {
    public final MutableOptionsBundle Y = new MutableOptionsBundle();

    public v00(int kind) {
    }

    public v00(Recorder recorder) {
        Y.s(VideoCaptureConfig.OUTPUT, recorder);
    }
}
