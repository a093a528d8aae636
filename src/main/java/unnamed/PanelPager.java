/*
 * Keeps a text field's scroll direction in a state cell and the selection range it last followed.
 */
package unnamed;

/** A text field's scroll position (TextFieldScrollerPosition): its direction and the selection last followed. */
public final class PanelPager {
    public final StateCell<PanelOrientation> orientationState;
    /**
     * A packed range; it is 0 until first set.
     */
    public long previousRange;

    public PanelPager(PanelOrientation orientation) {
        this.orientationState = new StateCell<>(orientation);
    }
}
