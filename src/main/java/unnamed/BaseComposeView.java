/*
 * onEnter marks the node attached and pads the view at once; onExit only clears the flag and
 * leaves the padding in place.
 */
package unnamed;

import android.view.View;

/**
 * A modifier node that pads its view by window insets (InsetsPaddingModifierNode): composition
 * is the insets in force; the view is set while the node is attached.
 */
public abstract class BaseComposeView {
    /**
     * Replacing it has no effect until updateComposition runs.
     */
    public ComposeState composition;
    public View view;
    public boolean attached;

    protected BaseComposeView(ComposeState composition) {
        this.composition = composition;
    }

    public void onEnter() {
        this.attached = true;
        updateComposition();
    }

    public void onExit() {
        this.attached = false;
    }

    /** Pads the view by the current insets. */
    public final void updateComposition() {
        // Does nothing while no view is set, or while composition holds anything other than an
        // InsetsValue, null included.
        if (this.view != null && this.composition instanceof InsetsValue) {
            InsetsValue insets = (InsetsValue) this.composition;
            this.view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        }
    }
}
