package unnamed;

/** A lookahead delegate: o0 is its placement scope. */
public final class de2 {
    public final Object o0;

    public de2(Object placementScope) {
        this.o0 = placementScope;
    }
}
