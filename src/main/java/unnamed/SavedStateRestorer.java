/*
 * Attaches a saved-state registry to its owner's lifecycle once, during the owner's initialization
 * stage.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestorer {
    public final SavedStateOwner owner;
    public final SavedStateComponents components;
    public boolean allowRestore = true;
    public final LinkedHashMap providers = new LinkedHashMap();
    public final AttachCallback registryOwner;

    public Bundle savedState;
    public boolean restored;
    public boolean attached;

    public SavedStateRestorer(SavedStateOwner owner, AttachCallback registryOwner) {
        this.owner = owner;
        this.registryOwner = registryOwner;
        this.components = new SavedStateComponents(6);
    }

    public final void performAttach() {
        LifecycleHolder lifecycle = this.owner;

        // Attach is accepted only while the lifecycle is still INITIALIZED and only once; if
        // Preconditions.fail returns, the method returns without attaching.
        if (lifecycle.getLifecycle().state != LifecycleState.INITIALIZED) {

            Preconditions.fail("Restarter must be created only during owner's initialization stage");

            return;
        }
        if (this.attached) {

            Preconditions.fail("SavedStateRegistry was already attached.");

            return;
        }

        // The callback runs before the observer is registered and attached is set, so a second
        // call after success hits the already-attached check.
        this.registryOwner.invoke();

        lifecycle.getLifecycle().addObserver(new LifecycleObserverLambda(2, this));

        this.attached = true;

        return;
    }
}
