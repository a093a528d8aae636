/*
 * Immutable text plus packed selection; changes go through copy. Example: mask 3 reproduces the
 * value, mask 0 uses both new arguments.
 */
package unnamed;

/** A text field's value (Compose's TextFieldValue): the text and the packed selection. */
public final class EditorValue {
    public final StyledText text;
    public final long selection;

    public EditorValue(StyledText text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    /** Kotlin's copy$default: bit 0 keeps text, bit 1 keeps selection. */
    public static EditorValue copy(EditorValue value, StyledText text, long selection, int mask) {
        return new EditorValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }
}
