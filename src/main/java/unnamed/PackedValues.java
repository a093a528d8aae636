/*
 * Compares two packed longs; equal longs mean both 32-bit halves match at once.
 */
package unnamed;

public final class PackedValues {
    private PackedValues() {
    }

    /** Two packed sizes (or offsets) are equal when both halves are. */
    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
