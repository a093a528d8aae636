/*
 * One callback receives the owner and the event.
 */
package unnamed;

/** Told of each lifecycle event of the owner it observes (LifecycleEventObserver). */
public interface LifecycleObserver {
    void onStateChanged(Object owner, LifecycleEvent event);
}
