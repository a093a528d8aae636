/*
 * Immutable pair of payload bytes and media kind; the array passed in is stored as is, not copied.
 */
package unnamed;

/** A drop's encrypted payload as downloaded, with the media kind the backend reports. */
public final class DropContent {
    public final byte[] bytes;
    public final MediaKind kind;

    public DropContent(byte[] bytes, MediaKind kind) {
        this.bytes = bytes;
        this.kind = kind;
    }
}
