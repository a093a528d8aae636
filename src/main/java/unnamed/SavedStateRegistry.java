/*
 * Keeps restored bundles and registered providers in the SavedStateRestorer's fields, so attach,
 * restore, consume and save all work on that shared state. performRestore must run exactly once,
 * before the owner is STARTED, and consumeRestoredStateForKey works only after it.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.function.Supplier;

/**
 * The saved state of an owner, by key (SavedStateRegistry over SavedStateRestorer): each provider
 * writes its bundle when the owner saves, and a component takes its restored bundle once.
 */
public final class SavedStateRegistry {
    private static final String COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    public final SavedStateRestorer impl;

    public SavedStateRegistry(SavedStateRestorer impl) {
        this.impl = impl;
    }

    public final void registerProvider(String key, Supplier<Bundle> provider) {
        // Locks on impl.components, the same lock performSave holds while it reads the providers.
        synchronized (impl.components) {
            // A duplicate key throws and leaves the first provider in place.
            if (impl.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            impl.providers.put(key, provider);
        }
    }

    public final Bundle consumeRestoredStateForKey(String key) {
        if (!impl.restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        Bundle state = impl.savedState;
        if (state == null) {
            return null;
        }
        // Each key can be taken only once. With saved keys a and b, consuming a leaves b,
        // consuming b then sets savedState to null, and asking for a again returns null.
        Bundle consumed = state.getBundle(key);
        state.remove(key);
        if (state.isEmpty()) {
            impl.savedState = null;
        }
        return consumed;
    }

    public final void performRestore(Bundle savedState) {
        if (!impl.attached) {
            impl.performAttach();
        }
        // Checked after attaching, so an attach still happens even when this call then throws.
        LifecycleState state = impl.owner.getLifecycle().state;
        if (state.isAtLeast(LifecycleState.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + state);
        }
        if (impl.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // Only the nested bundle under COMPONENTS_KEY is kept; a null bundle leaves savedState
        // null, so there is nothing to consume.
        impl.savedState = savedState == null ? null : savedState.getBundle(COMPONENTS_KEY);
        impl.restored = true;
    }

    @SuppressWarnings("unchecked")
    public final void performSave(Bundle outState) {
        Bundle components = new Bundle();
        // Restored bundles that nobody consumed are carried into the new save, and a provider with
        // the same key overwrites them.
        if (impl.savedState != null) {
            components.putAll(impl.savedState);
        }
        synchronized (impl.components) {
            for (Map.Entry<String, Supplier<Bundle>> entry : ((Map<String, Supplier<Bundle>>) impl.providers).entrySet()) {
                components.putBundle(entry.getKey(), entry.getValue().get());
            }
        }
        // An empty result writes nothing, so outState gets no COMPONENTS_KEY entry.
        if (!components.isEmpty()) {
            outState.putBundle(COMPONENTS_KEY, components);
        }
    }
}
