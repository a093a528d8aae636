/*
 * Two position getters read on demand, both in milliseconds.
 */
package unnamed;

/** Playback positions in milliseconds. */
public interface PositionSource {
    long bufferedPosition();

    long currentPosition();
}
