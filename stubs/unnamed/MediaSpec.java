package unnamed;

/** Stand-in for CameraX's MediaSpec: a the video spec, b the audio spec. */
public final class MediaSpec {
    public final VideoSpec a;
    public final AudioSpec b;

    public MediaSpec(VideoSpec video, AudioSpec audio) {
        this.a = video;
        this.b = audio;
    }
}
