/*
 * Pairs a fixed ValueType with a size and a value that stay mutable after construction.
 */
package unnamed;

public final class TypedValue {

    public final ValueType type;
    public int size;
    public Object value;

    public TypedValue(ValueType type, int size, Object value) {
        this.type = type;
        this.size = size;
        this.value = value;
    }
}
