package unnamed;

/** Stand-in for CameraX's VideoSpec: a the quality selector; b the default frame rate. */
public final class jq4 {
    public static final int b = 30;
    public final cd3 a;

    public jq4(cd3 qualitySelector) {
        this.a = qualitySelector;
    }
}
