/*
 * A single public mutable Object field, null until something writes to it.
 */
package unnamed;

/** A mutable box a lambda writes its result into (Kotlin's Ref.ObjectRef). */
public final class MutableHolder {
    public Object value;
}
