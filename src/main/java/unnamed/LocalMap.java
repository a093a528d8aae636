package unnamed;

import java.util.Map;

/** currentLocals() under the other name the code gives it. */
public final class LocalMap extends LocalValues {
    public LocalMap(Map<Object, Object> values) {
        super(values);
    }
}
