package unnamed;

/** Stand-in for CameraX's FallbackStrategy: a quality and a rule; c is no fallback. */
public final class FallbackStrategy {
    public static final FallbackStrategy c = new FallbackStrategy(null, 0);
    public final Quality quality;
    public final int rule;

    public FallbackStrategy(Quality quality, int rule) {
        this.quality = quality;
        this.rule = rule;
    }
}
