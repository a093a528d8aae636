/*
 * Static guards in Kotlin's style, plus the clamp that keeps a movable bar inside its track.
 */
package unnamed;

/** Kotlin's checks, and the text bar's position rule. */
public final class Checks {
    private Checks() {
    }

    /**
     * Null-safe: two nulls are equal, and null against a non-null value is unequal.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * A bar's centre as a fraction of the extent it moves in, kept so the whole bar (barSize,
     * same unit as extent) stays inside: 0.98 of 1000 with a 100 bar gives 0.95. Before the bar
     * is measured (size 0) the fraction is only kept in 0..1.
     */
    public static float layoutFraction(float fraction, float extent, int barSize) {
        // This is half the bar as a fraction of the extent. An extent below 1 counts as 1, so a
        // zero extent never divides by zero. The cap at 0.5 keeps the range non-empty when the bar
        // is wider than the extent.
        float half = Math.min(0.5f, barSize / 2f / Math.max(extent, 1f));
        // A NaN would pass through Math.min and Math.max unchanged, so it is replaced by the
        // centre.
        float value = Float.isNaN(fraction) ? 0.5f : fraction;
        return Math.max(half, Math.min(1f - half, value));
    }

    /** Kotlin's error(): throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's require(): a broken argument throws. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
