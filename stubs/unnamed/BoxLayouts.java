package unnamed;

/** Stand-in for maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    /**
     * Always builds a new policy, whereas Compose reuses cached ones for the nine standard
     * alignments.
     */
    public static BoxPolicy measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }
}
