/*
 * Int clamp with no check on the range, so an inverted min and max is not rejected.
 */
package unnamed;

public final class ClampUtils {
    private ClampUtils() {
    }

    /** value coerced into min..max. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
