/*
 * A composition local's key object, with the value read when no provider has set it.
 */
package unnamed;

/** A composition local: read with Composer.j, set for a subtree with Composer.provide. */
public final class CompositionLocal {
    public final Object defaultValue;

    public CompositionLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
