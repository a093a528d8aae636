/*
 * Lists the review screen's photo filters. Each constant has a display label and one
 * FilterSettings built from a tone profile plus light, grain and vignette amounts. ORIGINAL has no
 * tone profile and all amounts zero.
 */
package unnamed;

/**
 * The photo filters of the review screen (also called EffectType). Ordinals 0 to 3 keep colour,
 * 4 to 6 are the monochrome ones whose matrices MediaUtils.applyPhotoFilter holds.
 */
public enum PhotoFilter {
    ORIGINAL("Original", null, 0f, 0f, 0f),
    WARM("Warm", tone(6f, 1.06f, 250f, 1.12f, tint(8f, 2f, -6f), tint(12f, 5f, -8f), tint(8f, 5f, -10f)), 0.12f, 0f, 0.18f),
    COOL("Kühl", tone(4f, 1.08f, 252f, 0.94f, tint(-6f, 0f, 12f), tint(-8f, 2f, 12f), tint(-3f, 3f, 9f)), 0f, 0f, 0.22f),
    VINTAGE("Vintage", tone(30f, 0.88f, 235f, 0.72f, tint(10f, 4f, -4f), tint(14f, 7f, -12f), tint(10f, 8f, -14f)), 0.16f, 0.35f, 0.38f),
    /**
     * MONO, NOIR and SILVER are the constants with saturation 0. Their ordinals come from
     * declaration order, so inserting a constant above them shifts the 4 to 6 range the class
     * comment relies on.
     */
    MONO("Schwarzweiß", tone(0f, 1.1f, 255f, 0f, tint(0f, 0f, 0f), tint(0f, 0f, 0f), tint(0f, 0f, 0f)), 0f, 0.18f, 0.2f),
    NOIR("Noir", tone(0f, 1.25f, 245f, 0f, tint(0f, 0f, 0f), tint(0f, 0f, 0f), tint(0f, 0f, 0f)), 0f, 0.3f, 0.5f),
    SILVER("Silber", tone(14f, 0.95f, 248f, 0f, tint(0f, 0f, 4f), tint(0f, 0f, 0f), tint(2f, 2f, 6f)), 0.22f, 0.1f, 0.15f);

    public final String label;
    private final FilterSettings settings;

    /**
     * Settings are built once per constant, and every getSettings call shares that object.
     */
    PhotoFilter(String label, ToneProfile toneProfile, float light, float grain, float vignette) {
        this.label = label;
        this.settings = new FilterSettings(toneProfile, light, grain, vignette);
    }

    public FilterSettings getSettings() {
        return settings;
    }

    /**
     * The arguments go into ToneProfile in the same order: black lift, contrast, white ceiling,
     * saturation, then the shadow, midtone and highlight tints.
     */
    private static ToneProfile tone(float blackLift, float contrast, float whiteCeiling, float saturation, ChannelWeight shadows, ChannelWeight midtones, ChannelWeight highlights) {
        return new ToneProfile(blackLift, contrast, whiteCeiling, saturation, shadows, midtones, highlights);
    }

    private static ChannelWeight tint(float red, float green, float blue) {
        return new ChannelWeight(red, green, blue);
    }
}
