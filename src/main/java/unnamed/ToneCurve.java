/*
 * Holds a tone profile precomputed as lookup tables: levels maps each input value to an output
 * level, and the three arrays give the red, green and blue offset for each luma. The arrays are
 * kept as passed, not copied.
 */
package unnamed;

/** A tone profile as tables: the level for each input value and the tint offsets for each luma. */
public final class ToneCurve {
    public final int[] levels;
    public final float[] redOffsets;
    public final float[] greenOffsets;
    public final float[] blueOffsets;

    public ToneCurve(int[] levels, float[] redOffsets, float[] greenOffsets, float[] blueOffsets) {
        this.levels = levels;
        this.redOffsets = redOffsets;
        this.greenOffsets = greenOffsets;
        this.blueOffsets = blueOffsets;
    }
}
