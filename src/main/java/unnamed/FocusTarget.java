/*
 * A focusable node: its state starts Inactive, and canFocus decides whether invalidateFocus may
 * keep it.
 */
package unnamed;

/** A focusable node (Compose FocusTargetNode); node is the node itself. */
public final class FocusTarget extends ElementNode {
    public final ElementNode node = this;
    public FocusStatus focusState = FocusStatus.Inactive;
    public boolean canFocus = true;

    /** Re-reads the focus properties: a target that can no longer take focus loses it. */
    public void invalidateFocus() {
        // Only a target that can no longer take focus is changed; a focusable one keeps its state.
        if (!canFocus) {
            focusState = FocusStatus.Inactive;
        }
    }

    public FocusStatus getFocusState() {
        return focusState;
    }

    /**
     * Casts its argument; anything that is not a FocusTarget throws ClassCastException.
     */
    public static FocusStatus stateOf(Object focusNode) {
        return ((FocusTarget) focusNode).getFocusState();
    }
}
