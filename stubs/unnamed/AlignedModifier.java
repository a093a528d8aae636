package unnamed;

/** Stand-in for Modifier.align(alignment) inside a box: the node's gravity in its parent. */
public final class AlignedModifier implements Modifier {
    public final BoxAlignment alignment;
    public final boolean unbounded;

    public AlignedModifier(BoxAlignment alignment, boolean unbounded) {
        this.alignment = alignment;
        this.unbounded = unbounded;
    }

    @Override
    public void applyTo(LayoutNode node) {
        node.gravity = alignment.gravity;
    }
}
