package unnamed;

/** Stand-in for CameraX's VideoCaptureConfig: OUTPUT holds the recorder. */
public final class VideoCaptureConfig {
    public static final ConfigOption OUTPUT = new ConfigOption("camerax.video.VideoCapture.videoOutput");
    public final OptionsBundle bundle;

    public VideoCaptureConfig(OptionsBundle bundle) {
        this.bundle = bundle;
    }
}
