package unnamed;

import java.util.HashMap;

/** Stand-in for CameraX's MutableOptionsBundle. */
public final class op2 extends vx2 {
    public op2() {
        super(new HashMap<>());
    }

    /** insertOption */
    public void s(eo option, Object value) {
        options.put(option, value);
    }
}
