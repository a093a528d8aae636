/*
 * Holds one packed constraints constant and cannot be instantiated.
 */
package unnamed;

public final class MeasuredBoxDefaults {
    /** Constraints 0..unbounded in both directions (see AlignmentUtils). */
    public static final long DEFAULT_ALIGNMENT = 0xFFFF_0000_FFFF_0000L;

    private MeasuredBoxDefaults() {
    }
}
