/*
 * A suspending fling entry point, with the velocity packed into one long.
 */
package unnamed;

/** Flings with a packed velocity (suspend). */
public interface FlingHandler {
    Object c(long velocity, boolean reverse, Continuation continuation);
}
