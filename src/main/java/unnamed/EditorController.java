/*
 * apply folds insert commands into value one at a time, each seeing the previous result, and
 * reports only the final value.
 */
package unnamed;

import java.util.List;

/** A text field's key input state (Compose's TextFieldKeyInput): its value and where edits go. */
public final class EditorController {
    public final ComposeState composeState = new ComposeState();
    public final DeadKeyState deadKeys = new DeadKeyState();
    public final Manager manager = new Manager();
    public final boolean editable;
    public final boolean singleLine;
    public final Object mapping;
    public final Layout layout;
    public final Callback onValueChange;
    public EditorValue value;

    public EditorController(EditorValue value, boolean editable, boolean singleLine, Object mapping, Layout layout, Callback onValueChange) {
        this.value = value;
        this.editable = editable;
        this.singleLine = singleLine;
        this.mapping = mapping;
        this.layout = layout;
        this.onValueChange = onValueChange;
    }

    /** The field's current text layout. */
    public interface Layout {
        Object current();
    }

    /** Marks that a key changed the field (the selection manager's state). */
    public static final class Manager {
        public boolean changed;
    }

    /** Applies commit-text commands to the value and reports the new value. */
    public void apply(List commands) {
        for (Object command : commands) {
            // Every command must be a TextInsert; any other type throws ClassCastException.
            TextInsert insert = (TextInsert) command;
            String text = value.text.toString();
            // min and max order the selection, so a backwards selection is replaced the same way
            // as a forward one.
            int start = PackedRange.min(value.selection);
            int end = PackedRange.max(value.selection);
            String updated = text.substring(0, start) + insert.text + text.substring(end);
            // A positive newCursorPosition puts the cursor after the inserted text, otherwise at
            // its start. Example: "abc" with 1..2 selected and insert "XY" at 1 gives "aXYc" with
            // the cursor at 3.
            int cursor = insert.newCursorPosition > 0 ? start + insert.text.length() : start;
            value = new EditorValue(new StyledText(updated), PackedRange.of(cursor, cursor));
        }
        // Called even when commands is empty, with the unchanged value.
        onValueChange.invoke(value);
    }
}
