package unnamed;

/** The type of a TypedValue. */
public interface ValueType {
}
