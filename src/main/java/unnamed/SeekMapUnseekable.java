/*
 * A seek map for unseekable streams that records only the duration in microseconds.
 */
package unnamed;

/** A stream that cannot be seeked. */
public final class SeekMapUnseekable implements SeekMap {
    public final long durationUs;

    public SeekMapUnseekable(long durationUs) {
        this.durationUs = durationUs;
    }
}
