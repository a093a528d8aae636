/*
 * Sink that an extractor calls: track declares a stream by id and type, endTracks closes that
 * declaration, and the remaining methods deliver the seek map, formats, sample bytes and
 * per-sample metadata.
 */
package unnamed;

/** Receives what an extractor finds: tracks, the seek map, formats and samples. */
public interface TrackOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);

    void format(String mimeType, int sampleRate, int channelCount);

    void sampleData(byte[] data, int offset, int length);

    void sampleMetadata(long timeUs, int flags, int size);
}
