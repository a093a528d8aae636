package unnamed;

/** Stand-in for the CameraX camera-control wrapper: d is the control itself. */
public final class w4 {
    public final h20 d;

    w4(h20 control) {
        this.d = control;
    }
}
