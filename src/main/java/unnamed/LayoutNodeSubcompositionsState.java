package unnamed;

/** The subcompositions' state of a layout node: X is the node. */
public final class LayoutNodeSubcompositionsState {
    public final m52 X;

    public LayoutNodeSubcompositionsState(m52 node) {
        this.X = node;
    }
}
