/*
 * Compares two offsets packed into longs by comparing the whole long.
 */
package unnamed;

public final class IntOffsets {
    private IntOffsets() {
    }

    /** Packed offsets (x high, y low) are equal when both halves are. */
    public static boolean equal(long first, long second) {
        return first == second;
    }
}
