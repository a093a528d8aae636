/*
 * A thin static entry point; pack forwards start and end to PackedRange.of unchanged.
 */
package unnamed;

/** TextRange(start, end) packed into a long. */
public final class RangePacking {
    private RangePacking() {
    }

    public static long pack(int start, int end) {
        return PackedRange.of(start, end);
    }
}
