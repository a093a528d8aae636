/*
 * A mutable holder whose state field is reassigned when the list's state changes.
 */
package unnamed;

/** The current state of a lazy list, replaced when the list gets a new one. */
public final class ScrollStateRef {
    public DateState state;

    public ScrollStateRef(DateState state) {
        this.state = state;
    }
}
