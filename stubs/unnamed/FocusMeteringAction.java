package unnamed;

/** Stand-in for CameraX's FocusMeteringAction and its builder: a the auto-cancel duration in milliseconds (0 keeps the focus). */
public final class FocusMeteringAction {
    public final MeteringPoint point;
    public long a;

    public FocusMeteringAction(MeteringPoint point) {
        this.point = point;
        this.a = 5000L;
    }

    public FocusMeteringAction(FocusMeteringAction builder) {
        this.point = builder.point;
        this.a = builder.a;
    }
}
