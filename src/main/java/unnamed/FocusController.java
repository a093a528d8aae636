/*
 * Tracks which FocusTarget has focus; resetFocus returns both the active target and the root to
 * Inactive.
 */
package unnamed;

/** The focus owner: the root target and the target that has focus now. */
public final class FocusController {
    public final FocusTarget rootTarget = new FocusTarget();
    public FocusTarget activeTarget;

    public FocusTarget getActiveTarget() {
        return activeTarget;
    }

    /** Clears focus: nothing is focused and the root is inactive. */
    public void resetFocus() {
        // The null check lets resetFocus run when nothing is focused. Otherwise the old target is
        // set Inactive before it is dropped.
        if (activeTarget != null) {
            activeTarget.focusState = FocusStatus.Inactive;
        }
        activeTarget = null;
        rootTarget.focusState = FocusStatus.Inactive;
    }
}
