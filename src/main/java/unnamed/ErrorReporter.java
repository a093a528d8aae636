/*
 * Logs a failure through Logger.report without throwing, but turns a broken requirement into an
 * IllegalArgumentException.
 */
package unnamed;

/** Reports a failure (logged, the caller goes on) or a broken requirement (thrown). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable error) {
        Logger.report(message, error);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
