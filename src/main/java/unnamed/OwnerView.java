/*
 * Open base class holding a mutable flag, false by default, that is read through its getter.
 */
package unnamed;

/** The view that shows a layout tree (Owner); it tells whether layout bounds are to be drawn. */
public class OwnerView {
    public boolean showLayoutBounds;

    public boolean getShowLayoutBounds() {
        return this.showLayoutBounds;
    }
}
