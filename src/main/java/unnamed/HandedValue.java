/*
 * Immutable holder of one object reference, which may be null.
 */
package unnamed;

/** A value handed on for later use. */
public final class HandedValue {
    public final Object value;

    public HandedValue(Object value) {
        this.value = value;
    }
}
