/*
 * Strategy for placing a popup, returning a packed offset computed from the parent bounds and the
 * sizes.
 */
package unnamed;

/** Places a popup: its packed offset from the parent bounds, window size, layout direction and content size. */
public interface OffsetCalculator {
    long calculate(Constraints parentBounds, long windowSize, int layoutDirection, long contentSize);
}
