/*
 * Keeps its parse position across consume calls, so a frame may arrive split over any number of
 * buffers; createTracks must run first, since consume writes to output.
 */
package unnamed;

/**
 * Splits an ADTS stream into AAC frames: finds the sync word, reads the 7-byte header (9 with
 * CRC), sends the format once and each frame's payload as one sample stamped timeUs, which grows
 * by sampleDurationUs (1024 samples) per frame.
 */
public final class AdtsReader {
    /**
     * Indexed by the header's 4-bit sampling-frequency index; indexes 13 to 15 have no entry, and
     * parseHeader drops such headers.
     */
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    public final boolean exposeId3;
    public final String language;
    public final int roleFlags;
    public final String containerMimeType;
    /**
     * Holds -9223372036854775807 until the first valid header replaces it.
     */
    public long sampleDurationUs = -9223372036854775807L;
    public long timeUs;
    private TrackOutput output;
    private final byte[] header = new byte[9];
    /**
     * 0 means searching for 0xFF, 1 means 0xFF seen, and from 2 up it counts the header bytes
     * stored; header[0] is never written.
     */
    private int headerBytes;
    private int headerLength;
    private int sampleBytesLeft;
    private int sampleSize;
    private boolean formatSent;

    public AdtsReader(boolean exposeId3, String language, int roleFlags, String containerMimeType) {
        this.exposeId3 = exposeId3;
        this.language = language;
        this.roleFlags = roleFlags;
        this.containerMimeType = containerMimeType;
    }

    public void createTracks(TrackOutput extractorOutput, TrackOutputProvider ids) {
        output = extractorOutput.track(ids.generateNewId(), 1);
    }

    /** Drops a partly read frame; the next data is searched for a sync word. */
    public void seek() {
        headerBytes = 0;
        sampleBytesLeft = 0;
    }

    public void consume(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            if (sampleBytesLeft > 0) {
                int count = Math.min(sampleBytesLeft, data.bytesLeft());
                output.sampleData(data.data, data.position, count);
                data.skipBytes(count);
                sampleBytesLeft -= count;
                // Metadata is written only after the last payload byte, with flags 1 and the full
                // sample size.
                if (sampleBytesLeft == 0) {
                    output.sampleMetadata(timeUs, 1, sampleSize);
                    timeUs += sampleDurationUs;
                }
            } else if (headerBytes < 2) {
                int value = data.readUnsignedByte();
                if (headerBytes == 0) {
                    headerBytes = value == 0xFF ? 1 : 0;
                } else if ((value & 0xF6) == 0xF0) {
                    header[1] = (byte) value;
                    // A clear protection-absent bit means a 2-byte CRC follows, so 0xF8 gives 9
                    // and 0xF1 gives 7.
                    headerLength = (value & 1) == 0 ? 9 : 7;
                    headerBytes = 2;
                } else {
                    headerBytes = value == 0xFF ? 1 : 0;
                }
            } else {
                header[headerBytes++] = (byte) data.readUnsignedByte();
                if (headerBytes == headerLength) {
                    parseHeader();
                }
            }
        }
    }

    private void parseHeader() {
        // Reset before validation, so after a rejected header the following bytes are scanned for
        // a sync word again.
        headerBytes = 0;
        int sampleRateIndex = (header[2] >> 2) & 0xF;
        // The 13-bit length covers the whole frame, header included; a 371-byte frame with a
        // 7-byte header leaves a 364-byte sample.
        int frameLength = ((header[3] & 3) << 11) | ((header[4] & 0xFF) << 3) | ((header[5] & 0xFF) >> 5);
        if (sampleRateIndex >= SAMPLE_RATES.length || frameLength <= headerLength) {
            return;
        }
        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        // Format and duration come from the first valid header only; later rate or channel changes
        // are not sent.
        if (!formatSent) {
            int channels = ((header[2] & 1) << 2) | ((header[3] >> 6) & 3);
            output.format("audio/mp4a-latm", sampleRate, channels);
            // Integer microseconds per 1024-sample frame: 48000 Hz gives 21333 and 44100 Hz gives
            // 23219.
            sampleDurationUs = 1024L * 1000000L / sampleRate;
            formatSent = true;
        }
        sampleSize = frameLength - headerLength;
        sampleBytesLeft = sampleSize;
    }
}
