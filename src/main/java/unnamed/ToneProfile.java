/*
 * Immutable parameters describing a filter's tone: black lift and white ceiling bound the output
 * levels, contrast and saturation give their strengths, and three ChannelWeight tints colour the
 * shadows, midtones and highlights. The values are only stored here; no arithmetic on them happens
 * in this class.
 */
package unnamed;

/** The tone curve of a filter: levels from blackLift to whiteCeiling, contrast, saturation and split toning. */
public final class ToneProfile {
    public final float blackLift;
    public final float contrast;
    public final float whiteCeiling;
    public final float saturation;
    public final ChannelWeight shadowTint;
    public final ChannelWeight midtoneTint;
    public final ChannelWeight highlightTint;

    public ToneProfile(float blackLift, float contrast, float whiteCeiling, float saturation, ChannelWeight shadowTint, ChannelWeight midtoneTint, ChannelWeight highlightTint) {
        this.blackLift = blackLift;
        this.contrast = contrast;
        this.whiteCeiling = whiteCeiling;
        this.saturation = saturation;
        this.shadowTint = shadowTint;
        this.midtoneTint = midtoneTint;
        this.highlightTint = highlightTint;
    }
}
