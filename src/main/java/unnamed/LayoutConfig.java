/*
 * Immutable pair of styled text and a packed selection range; the constructor takes the text
 * first.
 */
package unnamed;

/** A text field's value as its layout reads it: the selection (PackedRange) and the text. */
public final class LayoutConfig {
    public final long range;
    public final StyledText content;

    public LayoutConfig(StyledText content, long range) {
        this.content = content;
        this.range = range;
    }
}
