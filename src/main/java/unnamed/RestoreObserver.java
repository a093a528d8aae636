/*
 * A one-shot lifecycle observer that calls the registry's restore when the lifecycle first reaches
 * STARTED.
 */
package unnamed;

/** Waits for the lifecycle to reach STARTED, then stops observing and restores (kind 1). */
public final class RestoreObserver {
    public final int kind;
    private final Lifecycle lifecycle;
    private final LifecycleOwner registry;

    public RestoreObserver(int kind, Lifecycle lifecycle, LifecycleOwner registry) {
        this.kind = kind;
        this.lifecycle = lifecycle;
        this.registry = registry;
    }

    public void onStateChanged(LifecycleState state) {
        // Any state that compares at or above STARTED qualifies. The observer removes itself
        // before restoring, so later state changes never repeat the restore; kind is not
        // consulted.
        if (state.compareTo(LifecycleState.STARTED) >= 0) {
            lifecycle.removeObserver(this);
            registry.performRestore();
        }
    }
}
