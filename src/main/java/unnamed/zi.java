package unnamed;

/** delay and argument checks. */
public final class zi {
    private zi() {
    }

    /** Suspends for millis (kotlinx delay). */
    public static Object x(long millis, Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, CoreUtils.toKotlin(continuation));
    }

    /** Throws IllegalArgumentException with the message unless condition holds. */
    public static void l(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
