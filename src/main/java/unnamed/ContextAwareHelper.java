/*
 * Stores the activity when its context becomes available and notifies each registered listener in
 * turn; clearAvailableContext only drops the stored reference and keeps the listeners.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** Holds the activity once it has its context, and tells the listeners then (ContextAwareHelper). */
public final class ContextAwareHelper {
    public ComponentActivityBase context;
    public final CopyOnWriteArraySet<FragmentContextListener> listeners = new CopyOnWriteArraySet<>();

    public final void dispatchOnContextAvailable(ComponentActivityBase context) {
        this.context = context;
        // The copy-on-write set lets a listener change the set while it is being called without
        // disturbing this loop.
        for (FragmentContextListener listener : listeners) {
            listener.onContextAvailable(context);
        }
    }

    public final void clearAvailableContext() {
        context = null;
    }
}
