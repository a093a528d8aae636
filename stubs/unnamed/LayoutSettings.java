package unnamed;

/** Stand-in for CameraX's LayoutSettings (dual-camera layout); DEFAULT is the single-camera one. */
public final class LayoutSettings {
    public static final LayoutSettings DEFAULT = new LayoutSettings();
}
