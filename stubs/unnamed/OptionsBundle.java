package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's OptionsBundle: b copies a mutable bundle into a fixed one. */
public class OptionsBundle {
    final Map<ConfigOption, Object> options;

    OptionsBundle(Map<ConfigOption, Object> options) {
        this.options = options;
    }

    public static OptionsBundle b(MutableOptionsBundle bundle) {
        return new OptionsBundle(new HashMap<>(bundle.options));
    }

    /** retrieveOption, or fallback when unset. */
    public final Object c(ConfigOption option, Object fallback) {
        return options.containsKey(option) ? options.get(option) : fallback;
    }
}
