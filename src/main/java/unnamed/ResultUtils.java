/*
 * A static helper that turns a failed result into a thrown exception.
 */
package unnamed;

/** Result helpers. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows the exception of a failed result (FailureResult or Kotlin's Result.Failure); else nothing. */
    public static void throwOnFailure(Object result) {
        // The local FailureResult type is checked first; anything else goes to Kotlin's own check,
        // which throws only for a Result failure and otherwise returns.
        if (result instanceof FailureResult) {
            throw CoreUtils.sneaky(((FailureResult) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }
}
