package unnamed;

import android.view.View;

/**
 * Returns the Android view a node holds, throwing IllegalStateException instead of returning null
 * when the node has no view attached.
 */
public final class NodeViews {
    private NodeViews() {
    }

    /** The Android view a node is attached to. */
    public static View getView(BaseComposeView node) {
        if (node.view == null) {
            throw new IllegalStateException("Cannot get View because the Modifier node is not currently attached.");
        }
        return node.view;
    }
}
