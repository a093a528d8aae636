/*
 * Holds a coroutine scope and a map from composition-local keys to values; the map starts empty
 * and callers fill it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

/** A text node that opens a context menu: its scope and the composition locals it reads. */
public final class PlaybackViewModel {
    public final CoroutineScope scope;
    public final Map<Object, Object> locals = new HashMap<>();

    public PlaybackViewModel(CoroutineScope scope) {
        this.scope = scope;
    }

    public CoroutineScope scope() {
        return scope;
    }
}
