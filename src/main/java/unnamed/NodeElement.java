/*
 * Base node whose node field always refers to the node itself; kindSet starts at zero.
 */
package unnamed;

/** A modifier node (Modifier.Node): node is itself, kindSet the bits of the kinds it is. */
public abstract class NodeElement {
    public final NodeElement node = this;
    public int kindSet;
}
