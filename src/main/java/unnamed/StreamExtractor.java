/*
 * An extractor is probed, given its TrackOutput through init, then read repeatedly until read
 * returns -1. seek repositions it, and release frees it.
 */
package unnamed;

import java.io.IOException;

/** Reads one container format from an input into a TrackOutput (Media3's Extractor). */
public interface StreamExtractor {
    boolean probe(ExtractorInput input);

    void init(TrackOutput output);

    /** Reads some data; -1 at the end of the input, else 0. */
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
