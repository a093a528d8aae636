/*
 * key is fixed; the owning map changes value and both links as entries are updated and unlinked.
 */
package unnamed;

/** One entry of a ListRoot, linked both ways in insertion order. */
public final class ListNode {
    public final Object key;
    public Object value;
    public ListNode next;
    public ListNode previous;

    public ListNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
