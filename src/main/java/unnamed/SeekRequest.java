/*
 * An immutable value holding one packed text offset.
 */
package unnamed;

/** A right click on text: the packed offset it happened at. */
public final class SeekRequest {
    public final long position;

    public SeekRequest(long position) {
        this.position = position;
    }
}
