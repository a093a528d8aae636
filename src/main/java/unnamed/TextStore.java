/*
 * Wraps a StringBuilder so a field's text can be read by index and edited in place; toString
 * copies out the current characters.
 */
package unnamed;

/** The editable characters of a text field (Compose keeps them in a gap buffer). */
public final class TextStore {
    private final StringBuilder chars;

    public TextStore(String text) {
        this.chars = new StringBuilder(text);
    }

    public int length() {
        return this.chars.length();
    }

    public char charAt(int index) {
        return this.chars.charAt(index);
    }

    /**
     * Follows StringBuilder.replace: an end past the length is clamped, while a negative start or
     * a start beyond the length or end throws StringIndexOutOfBoundsException.
     */
    public void replace(int start, int end, String text) {
        this.chars.replace(start, end, text);
    }

    @Override
    public String toString() {
        return this.chars.toString();
    }
}
