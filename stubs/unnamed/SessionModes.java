package unnamed;

/** Stand-in for camera-pipe's OperatingMode names. */
public final class SessionModes {
    private SessionModes() {
    }

    public static String toName(int mode) {
        return mode == 0 ? "NORMAL" : mode == 1 ? "HIGH_SPEED" : mode == 2 ? "EXTENSION" : "UNKNOWN-" + mode;
    }
}
