/*
 * Immutable holder whose single field d is set once, at construction.
 */
package unnamed;

/** A layout node's chain of modifier nodes; d is its innermost coordinator. */
public final class NodeChain {
    public final Object d;

    public NodeChain(Object innerCoordinator) {
        this.d = innerCoordinator;
    }
}
