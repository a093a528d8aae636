package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's Recorder: E holds its media spec (o reads it); camera is the camera stand-in it records from, timebase the clock of its frame times. */
public final class ue3 {
    public static final uj2 q0 = new uj2(new jq4(cd3.c), new cm());
    public static final rc3 r0 = new rc3("video-capabilities");
    public static final rc3 t0 = new rc3("video-encoder");
    public static final rc3 u0 = new rc3("audio-encoder");
    public final Executor executor;
    public final bb0 E;
    public final ClockSource timebase = ClockSource.UPTIME;
    volatile x82 camera;

    public ue3(Executor executor, uj2 mediaSpec, rc3 capabilities, rc3 capabilitiesHighSpeed, rc3 videoEncoder, rc3 audioEncoder) {
        this.executor = executor;
        this.E = bb0.of(mediaSpec);
    }

    public static Object o(Object observable) {
        return ((bb0) observable).d();
    }
}
