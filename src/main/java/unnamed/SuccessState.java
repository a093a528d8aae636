/*
 * Wraps one result value, fixed at construction.
 */
package unnamed;

/** A successful result handed to a ResultCallback. */
public final class SuccessState {
    public final Object result;

    public SuccessState(Object result) {
        this.result = result;
    }
}
