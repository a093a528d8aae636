/*
 * Packed ranges are equal exactly when their long values match.
 */
package unnamed;

/** TextRange equality on packed ranges. */
public final class Selections {
    private Selections() {
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }
}
