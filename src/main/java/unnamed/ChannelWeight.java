/*
 * Holds a red, a green and a blue weight for a tint, each on a 0 to 255 scale.
 */
package unnamed;

/** A colour tint in 0..255 units per channel. */
public final class ChannelWeight {
    public final float red;
    public final float green;
    public final float blue;

    public ChannelWeight(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
