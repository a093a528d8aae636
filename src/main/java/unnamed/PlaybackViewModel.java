package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A text node that opens a context menu: its scope and the composition locals it reads. */
public final class PlaybackViewModel {
    public final TaskScope scope;
    public final Map<Object, Object> locals = new HashMap<>();

    public PlaybackViewModel(TaskScope scope) {
        this.scope = scope;
    }

    public TaskScope scope() {
        return scope;
    }
}
