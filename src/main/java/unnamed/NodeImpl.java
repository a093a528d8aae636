/*
 * Plain mutable node whose four fields start as null or false until something assigns them.
 */
package unnamed;

/** The node of NodeElementKey: the state, outline shape, clipping and scope it draws with. */
public final class NodeImpl extends ModifierNode {
    public ElementState state;
    public Shape shape;
    public boolean clip;
    public LayoutScope scope;
}
