/*
 * Maps string keys to objects a view model factory may use; the map is copied at construction, so
 * later changes to the caller's map do not show here, and get returns null for a missing key.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** What a factory may use to make a view model, by key (CreationExtras). */
public final class CreationExtras {
    public static final String APPLICATION_KEY = "androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.DefaultKey";
    public static final CreationExtras EMPTY = new CreationExtras(Collections.emptyMap());
    public final Map<String, Object> map;

    public CreationExtras(Map<String, Object> map) {
        this.map = new HashMap<>(map);
    }

    public final Object get(String key) {
        return map.get(key);
    }
}
