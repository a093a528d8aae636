/*
 * Returns a tree node's owner, throwing IllegalStateException when the node is not attached to
 * one.
 */
package unnamed;

public final class OwnerLookup {
    private OwnerLookup() {
    }

    public static OwnerView requireOwner(TreeNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return node.owner;
    }
}
