/*
 * Hands the text to StyledContent and keeps the TextRange it spans alongside it.
 */
package unnamed;

/** Transformed text with the range it covers. */
public final class AnnotatedSubstring extends StyledContent {
    public final TextRange range;

    public AnnotatedSubstring(AnnotatedString text, TextRange range) {
        super(text);
        this.range = range;
    }
}
