package unnamed;

/** Result helpers. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows the exception of a failed result (ui3 or Kotlin's Result.Failure); else nothing. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ui3) {
            throw CoreUtils.sneaky(((ui3) result).a);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }
}
