/*
 * One helper that always throws ConcurrentModificationException, for iterators that detect a
 * changed collection.
 */
package unnamed;

/** Thrown when a collection changed behind an iterator. */
public final class ModificationErrors {
    private ModificationErrors() {
    }

    public static void throwConcurrentModification() {
        throw new java.util.ConcurrentModificationException();
    }
}
