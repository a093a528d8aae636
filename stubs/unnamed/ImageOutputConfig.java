package unnamed;

/** Stand-in for CameraX's ImageOutputConfig: r target rotation, s app target rotation; z checks the values are Surface.ROTATION_* (0..3). */
public final class ImageOutputConfig {
    public static final ConfigOption r = new ConfigOption("camerax.core.imageOutput.targetRotation");
    public static final ConfigOption s = new ConfigOption("camerax.core.imageOutput.appTargetRotation");

    private ImageOutputConfig() {
    }

    public static void z(PreviewConfig config) {
        for (ConfigOption option : new ConfigOption[]{r, s}) {
            int rotation = (Integer) config.bundle.c(option, 0);
            if (rotation < 0 || rotation > 3) {
                throw new IllegalArgumentException("Ungültige Drehung: " + rotation);
            }
        }
    }
}
