/*
 * Setters store values as given; only the constructor clamps, and only replace clears the
 * composing region.
 */
package unnamed;

/**
 * The text being edited with its selection and composing region (Compose's EditingBuffer):
 * commands from the keyboard are applied to it.
 */
public final class EditBuffer {
    public final TextStore text;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditBuffer(String text, long selection) {
        this.text = new TextStore(text);
        // Clamping keeps a selection inside the text; example: selection 3..10 on a 5-character
        // text becomes 3..5.
        this.selectionStart = Math.min(PackedRange.start(selection), text.length());
        this.selectionEnd = Math.min(PackedRange.end(selection), text.length());
    }

    /** Replaces start..end with the text, the cursor after it; the composing region is dropped. */
    public void replace(int start, int end, String value) {
        // Order does not matter: replace(5, 2, s) edits the same range as replace(2, 5, s).
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        this.text.replace(from, to, value);
        // Example: replacing 2..5 with "ab" leaves the cursor collapsed at 4.
        this.selectionStart = this.selectionEnd = from + value.length();
        this.compositionStart = this.compositionEnd = -1;
    }

    public void setSelection(int start, int end) {
        this.selectionStart = start;
        this.selectionEnd = end;
    }

    public void setComposition(int start, int end) {
        this.compositionStart = start;
        this.compositionEnd = end;
    }

    /** The composing region, or null when there is none. */
    public PackedRange getComposition() {
        // Absence is tested on the start alone; each call builds a new range.
        return this.compositionStart < 0 ? null : new PackedRange(PackedRange.of(this.compositionStart, this.compositionEnd));
    }
}
