package unnamed;

/** The innermost coordinator of a node: o0 its placement scope, b1 its lookahead delegate (or null). */
public final class ez1 {
    public final Object o0;
    public de2 b1;

    public ez1(Object placementScope) {
        this.o0 = placementScope;
    }
}
