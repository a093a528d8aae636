/*
 * Holds an immutable rectangle as left, top, right and bottom edges in whole pixels.
 */
package unnamed;

/** Integer bounds in pixels (the popup's parent bounds). */
public final class Constraints {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Constraints(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
