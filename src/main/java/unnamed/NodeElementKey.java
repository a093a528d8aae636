/*
 * Modifier element holding state, shape, clip and scope. create builds a NodeImpl from them, and
 * update copies the same four values onto an existing NodeImpl. equals and hashCode let two
 * elements with matching values count as the same.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class NodeElementKey extends ModifierNodeElement {
    public final ElementState state;
    public final Shape shape;
    public final boolean clip;
    public final LayoutScope scope;

    public NodeElementKey(ElementState state, Shape shape, boolean clip, LayoutScope layoutScope) {
        this.state = state;
        this.shape = shape;
        this.clip = clip;
        this.scope = layoutScope;
    }

    @Override
    public final ModifierNode create() {
        NodeImpl node = new NodeImpl();
        node.state = this.state;
        node.shape = this.shape;
        node.clip = this.clip;
        node.scope = this.scope;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NodeElementKey) {
            NodeElementKey k = (NodeElementKey) other;
            // state and shape compare with areEqual, clip by value, and scope by identity.
            if (Intrinsics.areEqual(this.state, k.state) && Intrinsics.areEqual(this.shape, k.shape) && this.clip == k.clip && this.scope == k.scope) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The cast assumes the node came from create; any other ModifierNode type throws
        // ClassCastException.
        NodeImpl node = (NodeImpl) modifierNode;
        node.state = this.state;
        node.shape = this.shape;
        node.clip = this.clip;
        node.scope = this.scope;
    }

    @Override
    public final int hashCode() {
        // Needs non-null state, shape and scope. The hash multiplies state's hash by 31, adds
        // shape's, multiplies by 31 again, folds clip in through hashCombineBool and adds scope's
        // hash last.
        int i = this.state.hashCode() * 31;
        Shape shape = this.shape;
        return this.scope.hashCode() + Utils.hashCombineBool((i + shape.hashCode()) * 31, 31, this.clip);
    }
}
