package unnamed;

/** Stand-in for camera-pipe's session flags: whether the session records video. */
public final class SessionFlags {
    public final boolean recording;

    public SessionFlags(boolean recording) {
        this.recording = recording;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionFlags && ((SessionFlags) other).recording == recording;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(recording);
    }

    @Override
    public String toString() {
        return "Flags(recording=" + recording + ")";
    }
}
