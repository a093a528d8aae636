/*
 * Wraps a String as both a CharSequence and an AnnotatedString, with equality resting only on that
 * string.
 */
package unnamed;

/** A text field's text (AnnotatedString without styles here): equal when the characters are. */
public final class StyledText extends AnnotatedString implements CharSequence {
    public StyledText(String text) {
        super(text);
    }

    @Override
    public int length() {
        return this.text.length();
    }

    @Override
    public char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public StyledText subSequence(int start, int end) {
        // Follows String.substring, so a bad range throws and a valid one yields a new StyledText.
        return new StyledText(this.text.substring(start, end));
    }

    @Override
    public boolean equals(Object other) {
        // A plain String with the same characters is not equal. hashCode uses the same text, so it
        // stays consistent with equals.
        return other instanceof StyledText && ((StyledText) other).text.equals(this.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return this.text;
    }
}
