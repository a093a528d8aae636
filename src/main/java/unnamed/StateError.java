/*
 * A State whose code is paired with the Throwable that caused it; both fields are final.
 */
package unnamed;

public final class StateError extends State {
    public final Throwable cause;

    /**
     * code goes to State; cause keeps the Throwable behind the error.
     */
    public StateError(int code, Throwable cause) {
        super(code);
        this.cause = cause;
    }
}
