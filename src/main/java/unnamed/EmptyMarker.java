package unnamed;

/** The composer's empty-slot marker (Composer.Empty) under the name the text bar uses. */
public final class EmptyMarker {
    public static final SlotMarker EMPTY = SlotMarkers.empty;

    private EmptyMarker() {
    }
}
