/*
 * Holds an immutable insert command: the text to put in place of the selection and the cursor
 * offset applied after it.
 */
package unnamed;

/** Compose's CommitTextCommand: replaces the selection with text; the cursor goes after it for 1. */
public final class TextInsert {
    public final String text;
    public final int newCursorPosition;

    public TextInsert(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
