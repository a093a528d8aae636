package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's OptionsBundle: b copies a mutable bundle into a fixed one. */
public class vx2 {
    final Map<eo, Object> options;

    vx2(Map<eo, Object> options) {
        this.options = options;
    }

    public static vx2 b(op2 bundle) {
        return new vx2(new HashMap<>(bundle.options));
    }

    /** retrieveOption, or fallback when unset. */
    public final Object c(eo option, Object fallback) {
        return options.containsKey(option) ? options.get(option) : fallback;
    }
}
