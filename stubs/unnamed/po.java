package unnamed;

/** Stand-in for CameraX's FallbackStrategy: a quality and a rule; c is no fallback. */
public final class po {
    public static final po c = new po(null, 0);
    public final op quality;
    public final int rule;

    public po(op quality, int rule) {
        this.quality = quality;
        this.rule = rule;
    }
}
