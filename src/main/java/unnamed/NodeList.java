/*
 * Two mutable links to the ends of a chain, both null until set.
 */
package unnamed;

/** A tree node's modifier chain: its first node and its tail. */
public final class NodeList {
    public ElementNode head;
    public TailElement tail;
}
