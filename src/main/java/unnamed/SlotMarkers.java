/*
 * empty and EMPTY are the same marker instance, so compare slots with ==.
 */
package unnamed;

public final class SlotMarkers {
    public static final SlotMarker empty = new SlotMarker();
    public static final SlotMarker EMPTY = empty;
}
