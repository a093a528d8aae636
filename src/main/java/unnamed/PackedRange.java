/*
 * Value wrapper and static helpers for text ranges packed into a long. of packs a range, start and
 * end unpack it, and min, max, isCollapsed and isReversed are derived from those two.
 */
package unnamed;

/** A text range packed in a long (TextRange): start in the high 32 bits, end in the low 32. */
public final class PackedRange {
    /** The start of an empty text. */
    public static final int NONE = 0;

    public final long packed;

    public PackedRange(long packed) {
        this.packed = packed;
    }

    public static long of(int start, int end) {
        // Masking end keeps a negative end from sign-extending over start; for example, of(5, 2)
        // packs start 5 and end 2.
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public static int start(long packed) {
        // The arithmetic shift restores a negative start with its sign intact.
        return (int) (packed >> 32);
    }

    public static int end(long packed) {
        return (int) (packed & 0xffffffffL);
    }

    public static int min(long packed) {
        // For a reversed range such as of(5, 2), min is 2, max is 5, and isReversed is true.
        return Math.min(start(packed), end(packed));
    }

    public static int max(long packed) {
        return Math.max(start(packed), end(packed));
    }

    public static boolean isCollapsed(long packed) {
        return start(packed) == end(packed);
    }

    public static boolean isReversed(long packed) {
        return start(packed) > end(packed);
    }

    public static String describe(long packed) {
        return "TextRange(" + start(packed) + ", " + end(packed) + ')';
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash use only the packed long, so two ranges match exactly when both of
        // their ends do.
        return other instanceof PackedRange && ((PackedRange) other).packed == this.packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public String toString() {
        return describe(this.packed);
    }
}
