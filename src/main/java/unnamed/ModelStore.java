/*
 * Insertion-ordered map from keys to models that clears each model as it leaves: when another
 * model replaces it under the same key, or all at once on clear.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The view models of one owner by key (ViewModelStore); it outlives a configuration change. */
public final class ModelStore {
    private final LinkedHashMap<String, ViewModel> models = new LinkedHashMap<>();

    public final ViewModel get(String key) {
        return models.get(key);
    }

    public final void put(String key, ViewModel model) {
        ViewModel previous = models.put(key, model);
        // Putting the same instance again leaves it uncleared; only a different, displaced model
        // is cleared.
        if (previous != null && previous != model) {
            previous.clear();
        }
    }

    public final void clear() {
        for (ViewModel model : models.values()) {
            model.clear();
        }
        models.clear();
    }
}
