package unnamed;

/** The composer's empty-slot marker (Composer.Empty) under the name the text field uses. */
public final class RememberSentinel {
    public static final SlotMarker EMPTY = SlotMarkers.empty;

    private RememberSentinel() {
    }
}
