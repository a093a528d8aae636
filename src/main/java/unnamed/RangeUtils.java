/*
 * Builds half-open ranges as inclusive IndexRange values.
 */
package unnamed;

/** Kotlin's until. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** start up to end, end not included. */
    public static IndexRange until(int start, int end) {
        // The inclusive end is one less, so until(2, 5) gives IndexRange(2, 4).
        return new IndexRange(start, end - 1);
    }
}
