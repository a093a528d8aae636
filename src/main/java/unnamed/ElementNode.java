/*
 * A plain mutable holder: nothing here keeps the fields consistent, so whoever links nodes must
 * update them together.
 */
package unnamed;

/**
 * A modifier node (Compose Modifier.Node): the kinds it implements, the kinds of it and its
 * children, its parent in the chain and the tree node it is attached to.
 */
public class ElementNode {
    public boolean attached;
    public int kindSet;
    public int childKindSet;
    public ElementNode parent;
    public TreeNode treeNode;
}
