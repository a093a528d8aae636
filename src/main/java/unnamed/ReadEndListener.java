/*
 * A single callback, a, invoked with no arguments and no result.
 */
package unnamed;

/** Told when a read is over. */
public interface ReadEndListener {
    void a();
}
