/*
 * Small static helpers: packing key modifiers into bits, reading a node's composition local, and
 * scaling timestamps exactly.
 */
package unnamed;

/** Key modifiers, composition locals and timestamp scaling. */
public final class Util {
    private Util() {
    }

    /** The pressed modifiers as bits: alt 1, ctrl 2, meta 4, shift 8. */
    public static int modifiers(android.view.KeyEvent event) {
        // Each held key adds its bit, e.g. ctrl and shift held give 2 | 8 = 10.
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0)
                | (event.isShiftPressed() ? 8 : 0);
    }

    /** The value a node reads for a composition local key. */
    public static Object currentValueOf(PlaybackViewModel node, Object key) {
        // Reads straight from the node's locals map by key.
        return node.locals.get(key);
    }

    /** Media3's Util.scaleLargeTimestamp: timestamp * multiplier / divisor, rounded as asked, without overflow. */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor, java.math.RoundingMode roundingMode) {
        // BigDecimal holds the full product, so values like 10^12 * 10^9 do not overflow before
        // dividing; e.g. 90000 * 1000000 / 90000 gives 1000000. A divisor of 0 throws
        // ArithmeticException, and longValue keeps only the low 64 bits of a quotient beyond the
        // long range.
        return java.math.BigDecimal.valueOf(timestamp).multiply(java.math.BigDecimal.valueOf(multiplier))
                .divide(java.math.BigDecimal.valueOf(divisor), 0, roundingMode).longValue();
    }
}
