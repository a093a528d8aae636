/*
 * A read-only view of a state; writing is left to the implementations.
 */
package unnamed;

/** A state that content reads (Compose's State): getValue() is the current value. */
public interface StateHolder {
    Object getValue();
}
