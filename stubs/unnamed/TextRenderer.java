package unnamed;

/** Stand-in for Text(...) under the name the text bar uses; see TextLabel. */
public final class TextRenderer {
    private TextRenderer() {
    }

    public static void text(String text, Modifier m, long color, long fontSize, TextWeight weight, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextAppearance style, Composer composer, int changed, int defaults) {
        TextLabel.render(text, m, color, fontSize, weight, letterSpacing, decoration, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, defaults);
    }
}
