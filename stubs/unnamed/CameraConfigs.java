package unnamed;

/** Stand-in for CameraX's CameraConfigs. */
public final class CameraConfigs {
    public static final Object DEFAULT_CONFIG = new ConfigOption("camerax.core.camera.defaultConfig");

    private CameraConfigs() {
    }
}
