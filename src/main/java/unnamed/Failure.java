/*
 * Holds the throwable that a failed job ended with; the class is open to subclassing.
 */
package unnamed;

/** The final state of a job that failed (kotlinx's CompletedExceptionally). */
public class Failure {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }
}
