/*
 * put appends at the tail and indexes the node by key, and get finds a node by key. remove unlinks
 * the node after telling every registered iterator.
 */
package unnamed;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * A linked map in insertion order that may change while it is walked (FastSafeIterableMap): a
 * removal tells every live NodeIterator, which steps back; nodes added behind a walk are still met.
 */
public final class ListRoot {
    public ListNode head;
    public ListNode tail;
    /**
     * Lookup by key equality and hash, separate from the linked order.
     */
    private final HashMap<Object, ListNode> index = new HashMap<>();
    /**
     * Weak keys let iterators that are no longer referenced drop out without being unregistered.
     */
    private final WeakHashMap<NodeListBase, Boolean> iterators = new WeakHashMap<>();

    public ListNode get(Object key) {
        return index.get(key);
    }

    public ListNode put(Object key, Object value) {
        ListNode node = new ListNode(key, value);
        index.put(key, node);
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.previous = tail;
        }
        tail = node;
        return node;
    }

    public Object remove(Object key) {
        ListNode node = index.remove(key);
        if (node == null) {
            return null;
        }
        // Iterators are told before unlinking, while the node's next and previous are still
        // intact.
        for (NodeListBase iterator : iterators.keySet()) {
            iterator.onNodeRemoved(node);
        }
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            head = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            tail = node.previous;
        }
        // Clearing the links detaches the node from the chain entirely.
        node.next = null;
        node.previous = null;
        return node.value;
    }

    /** A walk from the head that also meets nodes put while it runs. */
    public NodeIterator iteratorWithAdditions() {
        NodeIterator iterator = new NodeIterator(this);
        // The value is unused; only the weak key matters.
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }
}
