/*
 * Mutable holder pairing an offset calculator with an int layout direction; both fields stay
 * public for callers to change.
 */
package unnamed;

/** A popup's layout: how it is placed and the layout direction (View.LAYOUT_DIRECTION_*). */
public final class LayoutOwner {
    public OffsetCalculator offsetCalculator;
    public int layoutDirection;

    public LayoutOwner(OffsetCalculator offsetCalculator, int layoutDirection) {
        this.offsetCalculator = offsetCalculator;
        this.layoutDirection = layoutDirection;
    }
}
