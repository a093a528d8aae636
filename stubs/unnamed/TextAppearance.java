package unnamed;

/**
 * Stand-in for Compose's TextStyle: colour, size and line height as Compose packs them (0 =
 * unspecified), weight, and textAlign (3 = centre).
 */
public final class TextAppearance implements ContentScope, PanelTheme {
    public final long color;
    public final long fontSize;
    public final TextWeight weight;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;

    /** mask: Kotlin's default-argument bits; the values passed are kept, defaults are 0. */
    public TextAppearance(long color, long fontSize, TextWeight weight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        this.color = color;
        this.fontSize = fontSize;
        this.weight = weight;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }

    /** copy(color, fontSize, ...): mask bit n set keeps the style's own value for argument n. */
    public static TextAppearance copy(TextAppearance style, long color, long fontSize, TextWeight weight, Object fontStyle,
            long letterSpacing, long lineHeight, Object textDecoration, int mask) {
        // fontStyle and textDecoration are ignored here, while Compose's TextStyle.copy applies
        // them to the new style.
        return new TextAppearance((mask & 1) != 0 ? style.color : color, (mask & 2) != 0 ? style.fontSize : fontSize,
                (mask & 4) != 0 ? style.weight : weight, (mask & 32) != 0 ? style.letterSpacing : letterSpacing,
                style.textAlign, (mask & 64) != 0 ? style.lineHeight : lineHeight, 0);
    }
}
