/*
 * The two layout axes: vertical and horizontal.
 */
package unnamed;

/** Compose's Orientation. */
public enum Orientation {
    Vertical,
    Horizontal
}
