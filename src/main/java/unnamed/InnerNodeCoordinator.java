/*
 * o0 is fixed at construction; b1 is mutable and stays null until assigned.
 */
package unnamed;

/** The innermost coordinator of a node: o0 its placement scope, b1 its lookahead delegate (or null). */
public final class InnerNodeCoordinator {
    public final Object o0;
    public LookaheadDelegate b1;

    public InnerNodeCoordinator(Object placementScope) {
        this.o0 = placementScope;
    }
}
