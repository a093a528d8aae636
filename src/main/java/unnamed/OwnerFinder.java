/*
 * Returns the attach listener registered for a view, creating and storing one on the first request
 * so later calls get the same one.
 */
package unnamed;

import android.view.View;

public final class OwnerFinder {
    private OwnerFinder() {
    }

    /** The insets holder of the view, made on first use. */
    public static AttachListener findOwner(View view) {
        return AttachListener.registry.computeIfAbsent(view, v -> new AttachListener());
    }
}
