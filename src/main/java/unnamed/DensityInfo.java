/*
 * Pairs screen density with font scale, read from a Context's display metrics and configuration,
 * and scales dp lengths by the density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen density and font scale (Compose's Density). */
public final class DensityInfo {
    public final float density;
    public final float fontScale;

    public DensityInfo(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public static DensityInfo of(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Both values come from the same Resources, so they reflect one configuration.
        return new DensityInfo(metrics.density, context.getResources().getConfiguration().fontScale);
    }

    /** A length in dp as pixels (Density.toPx(Dp)). */
    public float toDp(float dp) {
        // Example: 16 dp at density 2.5 gives 40 pixels.
        return dp * this.density;
    }

    public float getFontScale() {
        return this.fontScale;
    }
}
