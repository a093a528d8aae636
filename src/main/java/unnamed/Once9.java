package unnamed;

/** Kotlin's Result.throwOnFailure under another shrunk name. */
public final class Once9 {
    private Once9() {
    }

    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }
}
