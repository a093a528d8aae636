package unnamed;

/** Stand-in for CameraX's PreviewConfig. */
public final class c93 {
    public final vx2 bundle;

    public c93(vx2 bundle) {
        this.bundle = bundle;
    }
}
