package unnamed;

/** Stand-in for CameraX's VideoSpec: a the quality selector; b the default frame rate. */
public final class VideoSpec {
    public static final int b = 30;
    public final QualitySelector a;

    public VideoSpec(QualitySelector qualitySelector) {
        this.a = qualitySelector;
    }
}
