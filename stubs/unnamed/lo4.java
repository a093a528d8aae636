package unnamed;

/** Stand-in for CameraX's VideoCaptureConfig: OUTPUT holds the recorder. */
public final class lo4 {
    public static final eo OUTPUT = new eo("camerax.video.VideoCapture.videoOutput");
    public final vx2 bundle;

    public lo4(vx2 bundle) {
        this.bundle = bundle;
    }
}
