package unnamed;

/** The marker a slot holds while nothing is remembered in it (Composer.Empty). */
public final class SlotMarker implements EmptySentinel {
}
