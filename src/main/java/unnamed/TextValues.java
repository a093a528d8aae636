/*
 * Helpers that read parts of a FieldValue's text.
 */
package unnamed;

public final class TextValues {
    private TextValues() {
    }

    /** The selected part of the value's text. */
    public static StyledText selectedText(FieldValue value) {
        // min and max order the selection's ends, so a backwards selection from 5 to 2 still
        // yields characters 2 to 5.
        return value.text.subSequence(PackedRange.min(value.selection), PackedRange.max(value.selection));
    }
}
