/*
 * Each edit works on the buffer it is given and returns nothing.
 */
package unnamed;

/** One edit of a text field's buffer (EditCommand). */
public interface BufferEdit {
    void applyTo(EditBuffer buffer);
}
