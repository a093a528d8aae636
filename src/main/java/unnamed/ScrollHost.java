/*
 * Holds the reference whose state field gives the lazy list state read for scrolling.
 */
package unnamed;

/** The owner of a lazy list's accessibility scroll values: the list state it reads. */
public final class ScrollHost {
    public final ScrollStateRef stateHolder;

    public ScrollHost(ScrollStateRef stateHolder) {
        this.stateHolder = stateHolder;
    }
}
