/*
 * Immutable snapshot of one input event: its pointer changes and a classification code.
 */
package unnamed;

import java.util.List;

/** The pointers of one input event; classification as MotionEvent gives it (2 = deep press). */
public final class PointerEvent {
    public final List<PointerChange> changes;
    public final int classification;

    public PointerEvent(List<PointerChange> changes, int classification) {
        this.changes = changes;
        this.classification = classification;
    }
}
