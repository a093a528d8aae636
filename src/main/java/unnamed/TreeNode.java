/*
 * Plain mutable links of a layout node: owner, lookahead root, modifier chain and parent, all
 * public fields that other code assigns; getParent only reads parent. CONSTRUCTOR is a shared
 * factory taken from NodeFactories.
 */
package unnamed;

/**
 * A layout node as its coordinators see it: its owner (the view showing the tree) and, inside a
 * lookahead scope, the root of that scope. CONSTRUCTOR makes the stand-in layout node.
 */
public final class TreeNode {
    public static final NodeFactory CONSTRUCTOR = NodeFactories.LAYOUT_NODE;

    public TreeNode lookaheadRoot;
    public OwnerView owner;
    /** The node's modifier chain and the node it hangs under. */
    public NodeList nodes;
    public TreeNode parent;

    public TreeNode getParent() {
        return parent;
    }
}
