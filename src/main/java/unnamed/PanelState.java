/*
 * Mutable per-field state shared across passes; heightState starts at a zero Dimension.
 */
package unnamed;

/**
 * What a text field keeps between passes (LegacyTextFieldState): the minimum height of a single
 * line (dp, 0 until known), the last text layout, and where a new value goes.
 */
public final class PanelState {
    public final StateCell<Dimension> heightState = new StateCell<>(new Dimension(0f));
    public Object layoutResult;
    /**
     * PanelInnerContent's watcher sends each typed text here; while it is null, edits go nowhere.
     */
    public Callback onValueChange;
}
