package unnamed;

/** Stand-in for CameraX's FocusMeteringAction and its builder: a the auto-cancel duration in milliseconds (0 keeps the focus). */
public final class ei1 {
    public final ul2 point;
    public long a;

    public ei1(ul2 point) {
        this.point = point;
        this.a = 5000L;
    }

    public ei1(ei1 builder) {
        this.point = builder.point;
        this.a = builder.a;
    }
}
