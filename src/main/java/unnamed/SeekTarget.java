/*
 * An immutable pair of the owning PlaybackViewModel and a packed offset, which SeekTask hands to
 * the player's show.
 */
package unnamed;

/** The context menu's data: the text node and the offset it was opened at. */
public final class SeekTarget {
    public final PlaybackViewModel owner;
    public final long position;

    public SeekTarget(PlaybackViewModel owner, long position) {
        this.owner = owner;
        this.position = position;
    }
}
