/*
 * Wraps the exception of a failed result, so it can travel where a value would.
 */
package unnamed;

/** A failed result (Kotlin's Result.Failure). */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
