/*
 * Wraps the map of composition locals in force for a node; the map is stored as passed, not
 * copied.
 */
package unnamed;

import java.util.Map;

/** The composition locals in force where a node is made. */
public class LocalValues {
    public final Map<Object, Object> values;

    public LocalValues(Map<Object, Object> values) {
        this.values = values;
    }
}
