/*
 * Holds a text field's mutable selection state: the value, the listener that receives new values,
 * the handle mode starting at None, and the clipboard. Every field is public and set directly.
 * currentValue and setHandleMode only read or assign a field, and createValue builds a FieldValue
 * with its third argument null.
 */
package unnamed;

/**
 * A text field's selection (TextFieldSelectionManager): the current value, where new values go,
 * which handles show, and the clipboard (null when there is none).
 */
public final class SelectionManager {
    public FieldValue value;
    public ValueListener valueListener;
    public HandleMode handleMode = HandleMode.None;
    public Object clipboard;

    public SelectionManager(FieldValue value, ValueListener valueListener, Object clipboard) {
        this.value = value;
        this.valueListener = valueListener;
        this.clipboard = clipboard;
    }

    /** Takes a new value of the field. */
    public interface ValueListener {
        void onValueChanged(FieldValue value);
    }

    public FieldValue currentValue() {
        return this.value;
    }

    public void setHandleMode(HandleMode mode) {
        this.handleMode = mode;
    }

    public static FieldValue createValue(StyledText text, long selection) {
        return new FieldValue(text, selection, null);
    }
}
