/*
 * Requests one named permission; nothing is returned, so the answer arrives another way.
 */
package unnamed;

/** Asks the system for a runtime permission (an activity-result launcher). */
public interface PermissionRequester {
    void requestPermission(String permission);
}
