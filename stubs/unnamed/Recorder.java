package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's Recorder: E holds its media spec (o reads it); camera is the camera stand-in it records from, timebase the clock of its frame times. */
public final class Recorder {
    public static final MediaSpec q0 = new MediaSpec(new VideoSpec(QualitySelector.c), new AudioSpec());
    public static final rc3 r0 = new rc3("video-capabilities");
    public static final rc3 t0 = new rc3("video-encoder");
    public static final rc3 u0 = new rc3("audio-encoder");
    public final Executor executor;
    public final ListenableFuture E;
    public final ClockSource timebase = ClockSource.UPTIME;
    volatile Camera camera;

    public Recorder(Executor executor, MediaSpec mediaSpec, rc3 capabilities, rc3 capabilitiesHighSpeed, rc3 videoEncoder, rc3 audioEncoder) {
        // The capabilities and encoder arguments are ignored; CameraX's Recorder reads video
        // capabilities and builds its encoders from them.
        this.executor = executor;
        this.E = ListenableFuture.of(mediaSpec);
    }

    public static Object o(Object observable) {
        return ((ListenableFuture) observable).d();
    }
}
