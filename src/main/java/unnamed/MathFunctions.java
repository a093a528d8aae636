/*
 * Static int minimum that forwards to Math.min; for example, min(3, -2) returns -2.
 */
package unnamed;

/** Owner of the min function MinFunction refers to. */
public final class MathFunctions {
    private MathFunctions() {
    }

    public static int min(int first, int second) {
        return Math.min(first, second);
    }
}
