/*
 * Holds the transformed text that a field displays; text is fixed at construction.
 */
package unnamed;

/** The text a field shows after its visual transformation (TransformedText). */
public class StyledContent {
    public final AnnotatedString text;

    public StyledContent(AnnotatedString text) {
        this.text = text;
    }
}
