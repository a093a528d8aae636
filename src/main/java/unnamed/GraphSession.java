/*
 * Usable in try-with-resources; enableTorch is its only operation besides close.
 */
package unnamed;

/** An acquired camera graph session; closing it releases it. */
public interface GraphSession extends AutoCloseable {
    void enableTorch();
}
