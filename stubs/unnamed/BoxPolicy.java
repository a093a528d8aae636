package unnamed;

import android.widget.LinearLayout;

/** Stand-in for a box's measure policy: its content at the alignment. */
public final class BoxPolicy implements LayoutPolicy {
    public final BoxAlignment alignment;
    /**
     * This flag is kept but has no effect here, while in Compose it passes the box's minimum size
     * on to its children.
     */
    public final boolean propagateMinConstraints;

    public BoxPolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public void applyTo(LayoutNode node) {
        ((LinearLayout) node.group).setGravity(alignment.gravity);
    }
}
