/*
 * Argument checks for line limits that throw IllegalArgumentException and otherwise return
 * nothing.
 */
package unnamed;

public final class RangeChecks {
    private RangeChecks() {
    }

    /** A text field's line limits: both positive, min not above max. */
    public static void checkMinMax(int minLines, int maxLines) {
        // Positivity is checked first, so (0, 5) and (-1, -3) get this message, never the ordering
        // one.
        if (minLines <= 0 || maxLines <= 0) {
            throw new IllegalArgumentException("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        // Reached only with both values positive: (3, 2) throws here, while (2, 2) passes.
        if (minLines > maxLines) {
            throw new IllegalArgumentException("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }
}
