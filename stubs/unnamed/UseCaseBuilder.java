package unnamed;

/** Stand-in for CameraX's use-case builders: UseCaseBuilder(2) Preview.Builder, UseCaseBuilder(recorder) VideoCapture.Builder; Y is the options being built. */
public final class UseCaseBuilder {
    public final MutableOptionsBundle Y = new MutableOptionsBundle();

    public UseCaseBuilder(int kind) {
    }

    public UseCaseBuilder(Recorder recorder) {
        Y.s(VideoCaptureConfig.OUTPUT, recorder);
    }
}
