package unnamed;

/** Stand-in for CameraX's PreviewConfig. */
public final class PreviewConfig {
    public final OptionsBundle bundle;

    public PreviewConfig(OptionsBundle bundle) {
        this.bundle = bundle;
    }
}
