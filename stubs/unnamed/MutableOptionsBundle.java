package unnamed;

import java.util.HashMap;

/** Stand-in for CameraX's MutableOptionsBundle. */
public final class MutableOptionsBundle extends OptionsBundle {
    public MutableOptionsBundle() {
        super(new HashMap<>());
    }

    /** insertOption */
    public void s(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
