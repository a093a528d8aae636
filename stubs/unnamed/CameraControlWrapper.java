package unnamed;

/** Stand-in for the CameraX camera-control wrapper: d is the control itself. */
public final class CameraControlWrapper {
    public final CameraControl d;

    CameraControlWrapper(CameraControl control) {
        this.d = control;
    }
}
