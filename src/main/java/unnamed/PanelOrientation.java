/*
 * The two directions a PanelPager can hold.
 */
package unnamed;

/** The direction a text field scrolls: sideways for one line, down for several. */
public enum PanelOrientation {
    Horizontal,
    Vertical
}
