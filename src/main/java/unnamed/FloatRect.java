/*
 * A mutable rectangle whose four edges are public fields changed in place.
 */
package unnamed;

/** A rectangle of floats (Compose Rect). */
public final class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
