/*
 * setCurrentState stores the new state, then tells every observer in the order added.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A lifecycle as the saved-state code sees it: its state and the observers told of each change. */
public class Lifecycle {
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    /**
     * Copy-on-write iteration walks a snapshot, so observers added or removed from inside a
     * callback neither change the current round nor throw.
     */
    private final CopyOnWriteArrayList<RestoreObserver> observers = new CopyOnWriteArrayList<>();

    public void addObserver(RestoreObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(RestoreObserver observer) {
        observers.remove(observer);
    }

    public void setCurrentState(LifecycleState state) {
        currentState = state;
        for (RestoreObserver observer : observers) {
            observer.onStateChanged(state);
        }
    }
}
