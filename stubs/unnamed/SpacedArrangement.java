package unnamed;

/** Stand-in for Arrangement.spacedBy(space, alignment): space in dp between children. */
public final class SpacedArrangement {
    public final float space;
    public final AlignmentLambda alignment;

    public SpacedArrangement(float space, AlignmentLambda alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
