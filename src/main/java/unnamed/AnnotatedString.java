/*
 * Keeps only the plain text, final and set once; no styles are stored.
 */
package unnamed;

/** Text that may carry styles (AnnotatedString); the plain characters are text. */
public class AnnotatedString {
    public final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }
}
