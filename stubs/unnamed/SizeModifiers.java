package unnamed;

/** Stand-in for Compose foundation's size modifiers (dp) on the stand-in nodes. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    /** fillMaxWidth(fraction); below 1 it takes that share of the window width. */
    public static ModifierChain fillWidthFraction(Modifier m, float fraction) {
        return NodeModifier.add(m, NodeModifier.FILL_FRACTION, fraction, 0, null);
    }

    public static ModifierChain fillMaxWidth(Modifier m, float fraction) {
        return fillWidthFraction(m, fraction);
    }

    public static ModifierChain width(float dp) {
        return ViewModifier.width(EmptyModifier.INSTANCE, dp);
    }

    /** defaultMinSize; NaN leaves that side free. */
    public static ModifierChain sizeIn(Modifier m, float minWidth, float minHeight) {
        return NodeModifier.add(m, NodeModifier.MIN_SIZE, minWidth, minHeight, null);
    }

    /** heightIn(min, max): equal bounds fix the height, otherwise the minimum holds. */
    public static ModifierChain withHeight(Modifier m, float min, float max) {
        return NodeModifier.add(m, NodeModifier.HEIGHT_IN, min, max, null);
    }
}
