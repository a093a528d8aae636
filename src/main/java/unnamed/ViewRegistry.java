package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** The views whose insets are followed, with their holders. */
public final class ViewRegistry {
    public static final WeakHashMap<View, AttachListener> views = AttachListener.registry;

    private ViewRegistry() {
    }
}
