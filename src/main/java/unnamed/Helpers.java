/*
 * Static checks that throw on a failed result or on a detached node.
 */
package unnamed;

/** Result check: a failed result's exception is thrown. */
public final class Helpers {
    private Helpers() {
    }

    public static void checkResult(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    /** The tree node a modifier node is attached to (requireLayoutNode). */
    public static TreeNode requireTreeNode(ElementNode node) {
        // A node with no tree node is taken as detached and throws IllegalStateException instead
        // of returning null.
        if (node.treeNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return node.treeNode;
    }
}
