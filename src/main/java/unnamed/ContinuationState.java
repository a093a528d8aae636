/*
 * Exposes a job's final state as a plain Object to inspect.
 */
package unnamed;

/** A job whose final state can be read: a Failure or the value. */
public interface ContinuationState {
    Object getState();
}
