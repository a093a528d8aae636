/*
 * Wraps the packed unit bits; areEqual compares two raw packed values, e.g. 1L << 32 against 2L <<
 * 32 is false, sp against em.
 */
package unnamed;

/** A text unit's type: 0 unspecified, 1L << 32 sp, 2L << 32 em (the bits TextUnit packs above the value). */
public final class UnitType {
    public final long value;

    public UnitType(long value) {
        this.value = value;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
