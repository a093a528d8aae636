package unnamed;

/** Stand-in for the alignment function of a spaced arrangement; kind 5 keeps the children at the start. */
public final class AlignmentLambda {
    public final int kind;

    public AlignmentLambda(int kind) {
        this.kind = kind;
    }
}
