/*
 * One mutable int with no range check; it starts at zero.
 */
package unnamed;

/** Which component of a packed offset counts: 1 the first, 2 the second. */
public final class AxisInfo {
    public int axis;
}
