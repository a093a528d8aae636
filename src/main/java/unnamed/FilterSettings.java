/*
 * Immutable settings for a photo filter's pass after the matrix: an optional tone profile and
 * three strengths, light, grain and vignette.
 */
package unnamed;

/** What a photo filter applies after its colour matrix: tone curve (or none), glow, grain and vignette strengths (0..1). */
public final class FilterSettings {
    public final ToneProfile toneProfile;
    public final float light;
    public final float grain;
    public final float vignette;

    public FilterSettings(ToneProfile toneProfile, float light, float grain, float vignette) {
        this.toneProfile = toneProfile;
        this.light = light;
        this.grain = grain;
        this.vignette = vignette;
    }
}
