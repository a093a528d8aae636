package unnamed;

/** Stand-in for Compose foundation's size modifiers (dp) on the stand-in nodes. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    /** fillMaxWidth(fraction); below 1 it takes that share of the window width. */
    public static Modifier fillWidthFraction(Modifier m, float fraction) {
        return NodeModifier.add(m, NodeModifier.FILL_FRACTION, fraction, 0, null);
    }

    public static Modifier fillMaxWidth(Modifier m, float fraction) {
        return fillWidthFraction(m, fraction);
    }

    public static Modifier width(float dp) {
        return ViewModifier.width(EmptyModifier.INSTANCE, dp);
    }

    /** defaultMinSize; NaN leaves that side free. */
    public static Modifier sizeIn(Modifier m, float minWidth, float minHeight) {
        return NodeModifier.add(m, NodeModifier.MIN_SIZE, minWidth, minHeight, null);
    }

    /** heightIn(min, max): equal bounds fix the height, otherwise the minimum holds. */
    public static Modifier withHeight(Modifier m, float min, float max) {
        return NodeModifier.add(m, NodeModifier.HEIGHT_IN, min, max, null);
    }
}
