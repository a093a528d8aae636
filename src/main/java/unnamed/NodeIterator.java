/*
 * Walks a linked node list from root.head along next links, returning null instead of throwing
 * once past the end.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeListBase implements Iterator {

    public final ListRoot root;

    public ListNode current;

    public boolean atStart = true;

    public NodeIterator(ListRoot root) {
        this.root = root;
    }

    @Override
    public final void onNodeRemoved(ListNode node) {
        // If the current node is removed, step back to its previous node so the next call reads
        // the successor from there; with no previous node, iteration restarts at root.head.
        if (node == current) {
            this.current = node.previous;
            atStart = current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (atStart) {
            return root.head != null;
        }
        ListNode node = current;
        return node != null && node.next != null;
    }

    @Override
    public final Object next() {
        ListNode node;
        if (atStart) {
            atStart = false;
            node = current = root.head;
            return node;
        }
        ListNode current = this.current;
        node = current != null ? current.next : null;
        this.current = node;
        return node;
    }
}
