/*
 * Static check that a given pointer id has lifted in an event.
 */
package unnamed;

public final class PointerChecks {
    private PointerChecks() {
    }

    /** The pointer with this id is no longer down in the event (or not in it at all). */
    public static boolean isReleased(PointerEvent event, long id) {
        for (PointerChange change : event.changes) {
            if (change.id == id) {
                return !change.pressed;
            }
        }
        // An event without that id counts as released, so an empty change list gives true.
        return true;
    }
}
