package unnamed;

/** Stand-in for CameraX's VideoCapture use case: L() is its recorder. */
public final class ko4 {
    public static final io4 F = new io4();
    public final lo4 config;

    public ko4(lo4 config) {
        this.config = config;
    }

    public Object L() {
        return config.bundle.c(lo4.OUTPUT, null);
    }
}
