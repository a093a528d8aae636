/*
 * Packs a sized value into one long: the low 32 bits hold a float's bits, and bits 32–39 pick one
 * of three unit entries. d renders it as Unspecified, as a number with sp or em, or as Invalid.
 */
package unnamed;

public final class TextUnit {
    public static final UnitType[] b;
    public static final long c;
    public final long a;

    public TextUnit(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TextUnit) {
            long otherValue = ((TextUnit)other).a;
            if (this.a == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }

    @Override
    public String toString() {
        return d(this.a);
    }

    static {
        // Entry k is built from k << 32, that is 0, 1 << 32 and 2 << 32, the same constants d
        // compares against.
        b = new UnitType[]{new UnitType(0L), new UnitType(4294967296L), new UnitType(8589934592L)};

        long pack = Packing.pack(Float.NaN, 0L);
        c = pack;
    }

    public static final long b(long packed) {
        // The index comes from bits 32–39, so only 0, 1 and 2 are in range; any larger index
        // throws ArrayIndexOutOfBoundsException.
        int index = (int)((packed & 0xff00000000L) >>> 32);
        UnitType unitType = b[index];
        return unitType.value;
    }

    public static final float c(long packed) {
        int bits = (int)(packed & 0xffffffffL);
        float value = Float.intBitsToFloat(bits);
        return value;
    }

    public static final boolean a(long first, long second) {
        return first == second;
    }

    public static String d(long packed) {
        long unitType = b(packed);
        String text;
        if (UnitType.areEqual(unitType, 0L)) {
            text = "Unspecified";
        } else if (UnitType.areEqual(unitType, 4294967296L)) {
            // Example: 0x141800000 selects entry 1 and float bits 0x41800000, which is 16.0; if
            // that entry's value equals 4294967296 the text is 16.0.sp.
            text = c(packed) + ".sp";
        } else if (UnitType.areEqual(unitType, 8589934592L)) {
            text = c(packed) + ".em";
        } else {
            text = "Invalid";
        }

        return text;
    }
}
