/*
 * Mutable holder of one session's configuration, flags, counters and handles, with no behaviour of
 * its own.
 */
package unnamed;

public final class SessionState {
    public FrameConfig frameConfig;
    public boolean isPaused;
    public boolean isRecording;
    public long timestampNanos;
    public int frameCount;
    public SessionCallback callback;
    public OutputHandle output;
    public EncoderHandle encoder;
}
