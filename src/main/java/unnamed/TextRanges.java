/*
 * Packs a start and end into one long through PackedRange.of.
 */
package unnamed;

public final class TextRanges {
    private TextRanges() {
    }

    public static long of(int start, int end) {
        return PackedRange.of(start, end);
    }
}
