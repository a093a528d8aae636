/*
 * Wraps a dp float; isEqual uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

/** A length in dp (Dp). */
public final class Dimension {
    public final float value;

    public Dimension(float value) {
        this.value = value;
    }

    public static boolean isEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
