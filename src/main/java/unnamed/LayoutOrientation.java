/*
 * Two directions; ordinal order follows declaration, with Vertical first.
 */
package unnamed;

/** A lazy list's scroll direction. */
public enum LayoutOrientation {
    Vertical,
    Horizontal
}
