/*
 * Reads single fields out of a packed constraints long; isEqual compares the whole long, so all
 * four fields must match.
 */
package unnamed;

/**
 * Packed layout constraints: min width, max width, min height, max height in 16 bits each, from
 * the low bits up; 0xFFFF in a max means unbounded (Integer.MAX_VALUE).
 */
public final class AlignmentUtils {
    private AlignmentUtils() {
    }

    private static int field(long packed, int index) {
        int v = (int) (packed >>> (16 * index)) & 0xFFFF;
        // Bounded values therefore top out at 65534, and a min of 0xFFFF also reads as MAX_VALUE;
        // for example, 0xFFFF019000C80064 gives widths 100 to 200, min height 400 and an unbounded
        // max height.
        return v == 0xFFFF ? Integer.MAX_VALUE : v;
    }

    public static int minWidth(long packed) {
        return field(packed, 0);
    }

    public static int maxWidth(long packed) {
        return field(packed, 1);
    }

    public static int minHeight(long packed) {
        return field(packed, 2);
    }

    public static int maxHeight(long packed) {
        return field(packed, 3);
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
