/*
 * Copies text and selection out of the value at construction; the two public fields can then
 * change while value stays the original.
 */
package unnamed;

/** One key command's working copy of the field (Compose's TextFieldPreparedSelection). */
public final class EditContext {
    public final EditorValue value;
    public final Object mapping;
    public final Object layout;
    public final ComposeState state;
    public StyledText text;
    public long selection;

    public EditContext(EditorValue value, Object mapping, Object layout, ComposeState state) {
        this.value = value;
        this.mapping = mapping;
        this.layout = layout;
        this.state = state;
        this.text = value.text;
        this.selection = value.selection;
    }
}
