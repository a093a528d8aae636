/*
 * Immutable snapshot. A caller unpacks viewportSize as width (int) (size >> 32) and height (int)
 * size, e.g. (1080L << 32) | 1920 is 1080 by 1920.
 */
package unnamed;

/** A lazy list's last layout: direction, viewport size (width high, height low) and content paddings (px). */
public final class ListLayoutInfo {
    public final LayoutOrientation orientation;
    public final long viewportSize;
    public final int beforeContentPadding;
    public final int afterContentPadding;

    public ListLayoutInfo(LayoutOrientation orientation, long viewportSize, int beforeContentPadding, int afterContentPadding) {
        this.orientation = orientation;
        this.viewportSize = viewportSize;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
    }

    /**
     * Returns the packed value as stored.
     */
    public long getViewportSize() {
        return this.viewportSize;
    }
}
