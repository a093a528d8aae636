/*
 * Mutable flag that marks a press as cancelled before it ended.
 */
package unnamed;

/** A press on a clickable that has not ended yet (Compose PressInteraction.Press). */
public final class PendingJob {
    public boolean cancelled;
}
