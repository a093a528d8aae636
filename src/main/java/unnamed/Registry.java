/*
 * Stores one int, size, fixed at construction, and has no other behavior.
 */
package unnamed;

/** A shared library singleton of MediaUtils, sized by its argument. */
public final class Registry {
    public final int size;

    public Registry(int size) {
        this.size = size;
    }
}
