/*
 * Records one registry and one lifecycle; attaching a second time throws IllegalStateException and
 * keeps the first pair.
 */
package unnamed;

/** A saved-state handle controller: attached once to a registry and lifecycle. */
public final class Savedstate {
    public boolean isAttached;
    public LifecycleOwner registry;
    public Lifecycle lifecycle;

    public void attach(LifecycleOwner registry, Lifecycle lifecycle) {
        if (isAttached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        this.isAttached = true;
        this.registry = registry;
        this.lifecycle = lifecycle;
    }
}
