/*
 * The same two getters as PositionSource, read before mapping.
 */
package unnamed;

/** A player's positions before they are mapped. */
public interface PositionTracker {
    long bufferedPosition();

    long currentPosition();
}
