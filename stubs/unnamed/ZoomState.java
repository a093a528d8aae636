package unnamed;

/** Stand-in for CameraX's ZoomState: a() the largest, b() the smallest ratio. */
public final class ZoomState {
    public final float ratio;
    private final float min;
    private final float max;

    public ZoomState(float ratio, float min, float max) {
        this.ratio = ratio;
        this.min = min;
        this.max = max;
    }

    public float a() {
        return max;
    }

    public float b() {
        return min;
    }
}
