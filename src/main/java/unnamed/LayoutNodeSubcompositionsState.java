/*
 * Holds the subcompose node passed to the constructor in the final field X.
 */
package unnamed;

/** The subcompositions' state of a layout node: X is the node. */
public final class LayoutNodeSubcompositionsState {
    public final SubcomposeNode X;

    public LayoutNodeSubcompositionsState(SubcomposeNode node) {
        this.X = node;
    }
}
