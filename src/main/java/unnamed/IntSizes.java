/*
 * Compares two sizes packed into longs by comparing the whole long.
 */
package unnamed;

public final class IntSizes {
    private IntSizes() {
    }

    /** Packed sizes (width high, height low) are equal when both halves are. */
    public static boolean equal(long first, long second) {
        return first == second;
    }
}
