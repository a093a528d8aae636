/*
 * Abstract callback that subclasses implement to react when a node is removed.
 */
package unnamed;

/** An iterator over a ListRoot that the root tells when a node is removed. */
public abstract class NodeListBase {
    public abstract void onNodeRemoved(ListNode node);
}
