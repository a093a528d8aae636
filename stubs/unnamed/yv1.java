package unnamed;

/** Stand-in for CameraX's ImageOutputConfig: r target rotation, s app target rotation; z checks the values are Surface.ROTATION_* (0..3). */
public final class yv1 {
    public static final eo r = new eo("camerax.core.imageOutput.targetRotation");
    public static final eo s = new eo("camerax.core.imageOutput.appTargetRotation");

    private yv1() {
    }

    public static void z(c93 config) {
        for (eo option : new eo[]{r, s}) {
            int rotation = (Integer) config.bundle.c(option, 0);
            if (rotation < 0 || rotation > 3) {
                throw new IllegalArgumentException("Ungültige Drehung: " + rotation);
            }
        }
    }
}
