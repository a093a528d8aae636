/*
 * Combines a type tag with a float's raw bits in one long.
 */
package unnamed;

/** Packs a text unit: the unit type in the high bits, the float's raw bits in the low 32. */
public class Packing {
    public static long pack(float value, long unitType) {
        // Masking with 0xffffffffL stops a negative float's bits from sign-extending over the type
        // bits in the high half.
        return unitType | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
