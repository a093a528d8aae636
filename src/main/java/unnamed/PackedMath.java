/*
 * Adds two packed float pairs component by component; for example, (1.5, 2.0) plus (0.5, 1.0)
 * gives (2.0, 3.0).
 */
package unnamed;

/** Arithmetic on two floats packed in a long (Compose Offset): first in the high, second in the low 32 bits. */
public final class PackedMath {
    private PackedMath() {
    }

    public static long add(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) + Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) first) + Float.intBitsToFloat((int) second);
        // The mask stops the sign extension of a negative y from overwriting x in the high half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
