/*
 * Derives two booleans from a bit mask given by the subclass.
 */
package unnamed;

/** Base of the vector path commands; flags: bit 0 curve, bit 1 quad (3 = neither, both defaulted). */
public abstract class RelativeBase {
    public final boolean isCurve;
    public final boolean isQuad;

    protected RelativeBase(int defaults) {
        // A set bit clears its flag: 1 gives isCurve false and isQuad true, and 0 gives both true.
        this.isCurve = (defaults & 1) == 0;
        this.isQuad = (defaults & 2) == 0;
    }
}
