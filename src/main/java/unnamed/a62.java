package unnamed;

/** The subcompositions' state of a layout node: X is the node. */
public final class a62 {
    public final m52 X;

    public a62(m52 node) {
        this.X = node;
    }
}
