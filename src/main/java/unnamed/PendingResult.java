/*
 * Single-method source whose value is produced only when fetch is called.
 */
package unnamed;

/** A result that is fetched when asked for. */
public interface PendingResult {
    Object fetch();
}
