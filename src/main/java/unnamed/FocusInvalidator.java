/*
 * Queues focus targets and event nodes in two FastSets, so a node queued twice is kept once.
 * scheduled records whether a pass is pending.
 */
package unnamed;

/** Collects focus targets and event nodes to refresh; one pass runs while scheduled. */
public final class FocusInvalidator {
    public final FastSet targetNodes = new FastSet();
    public final FastSet eventNodes = new FastSet();
    public final FocusController owner;
    public boolean scheduled;

    public FocusInvalidator(FocusController owner) {
        this.owner = owner;
    }
}
