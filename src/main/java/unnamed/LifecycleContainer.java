/*
 * Callers add observers to the public list and register them on the lifecycle themselves.
 * clearObservers unregisters each one, then empties the list so a second call does nothing.
 */
package unnamed;

import java.util.ArrayList;

/** The observers one result key keeps on a lifecycle, removed together when the key goes. */
public final class LifecycleContainer {
    public final LifecycleRegistry lifecycle;
    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public LifecycleContainer(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }

    public final void clearObservers() {
        for (LifecycleObserver observer : observers) {
            lifecycle.removeObserver(observer);
        }
        observers.clear();
    }
}
