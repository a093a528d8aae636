/*
 * Pairs a layout node with its node chain; E0 is fixed at construction.
 */
package unnamed;

/** A layout node as the subcompose layout sees it: E0 is its modifier node chain. */
public final class SubcomposeNode {
    public final NodeChain E0;

    public SubcomposeNode(NodeChain chain) {
        this.E0 = chain;
    }
}
