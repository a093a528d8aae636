/*
 * Immutable record of the numbers a constant-bitrate seek map needs, all set in the constructor;
 * the class itself declares no methods.
 */
package unnamed;

/** Seeking in a stream of constant bitrate (Media3's ConstantBitrateSeekMap). */
public final class IcyMetadataOutput implements SeekMap {
    public final long inputLength;
    public final long firstFramePosition;
    public final int bitrate;
    public final int frameSize;
    /**
     * allowSeeksIfLengthUnknown and fromEstimate are only stored here; nothing in this class acts
     * on them.
     */
    public final boolean allowSeeksIfLengthUnknown;
    public final boolean fromEstimate;

    public IcyMetadataOutput(long inputLength, long firstFramePosition, int bitrate, int frameSize, boolean allowSeeksIfLengthUnknown, boolean fromEstimate) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        this.bitrate = bitrate;
        this.frameSize = frameSize;
        this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
        this.fromEstimate = fromEstimate;
    }
}
