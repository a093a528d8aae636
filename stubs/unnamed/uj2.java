package unnamed;

/** Stand-in for CameraX's MediaSpec: a the video spec, b the audio spec. */
public final class uj2 {
    public final jq4 a;
    public final cm b;

    public uj2(jq4 video, cm audio) {
        this.a = video;
        this.b = audio;
    }
}
