/*
 * Immutable value holding what one parsed frame header yields, with the frame duration in
 * microseconds as the Us suffix marks.
 */
package unnamed;

/** A parsed DTS-HD header (Media3's DtsUtil.DtsHeader). */
public final class DtsHdHeader {
    public final String mimeType;
    public final int channelCount;
    public final int sampleRate;
    public final int frameSize;
    public final long frameDurationUs;

    public DtsHdHeader(String mimeType, int channelCount, int sampleRate, int frameSize, long frameDurationUs) {
        this.mimeType = mimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.frameDurationUs = frameDurationUs;
    }
}
