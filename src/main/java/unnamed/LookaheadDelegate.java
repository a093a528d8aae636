/*
 * Immutable holder for one object given at construction; the class stores nothing else.
 */
package unnamed;

/** A lookahead delegate: o0 is its placement scope. */
public final class LookaheadDelegate {
    public final Object o0;

    public LookaheadDelegate(Object placementScope) {
        this.o0 = placementScope;
    }
}
