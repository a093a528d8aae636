/*
 * Holds a lazy list's scroll state: the first visible index and offset as int state holders, a
 * can-scroll-forward flag that hasMore reports, and the latest layout info, which starts vertical
 * with zero values.
 */
package unnamed;

/**
 * A lazy list's scroll state (LazyListState): the first visible item and its offset, whether it
 * can scroll on, and the last layout.
 */
public final class DateState {
    public final ScrollPosition scrollPosition = new ScrollPosition();
    public boolean canScrollForward;
    public ListLayoutInfo layoutInfo = new ListLayoutInfo(LayoutOrientation.Vertical, 0L, 0, 0);

    public boolean hasMore() {
        return this.canScrollForward;
    }

    public ListLayoutInfo getLayoutInfo() {
        return this.layoutInfo;
    }

    /** The first visible item's index and how far (px) it is scrolled out. */
    public static final class ScrollPosition {
        public final IntStateHolder index = new IntStateHolder(0);
        public final IntStateHolder offset = new IntStateHolder(0);
    }
}
