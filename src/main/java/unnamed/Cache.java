/*
 * Keeps its size in a final field fixed at construction.
 */
package unnamed;

/** A shared library singleton of MediaUtils, sized by its argument. */
public final class Cache {
    public final int size;

    public Cache(int size) {
        this.size = size;
    }
}
