/*
 * A single hook with no arguments and no result.
 */
package unnamed;

/** Runs when a saved-state registry attaches to its owner. */
public interface AttachCallback {
    void invoke();
}
