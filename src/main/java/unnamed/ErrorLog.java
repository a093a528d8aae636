/*
 * Writes errors to the Android log under one fixed tag, and throws for failed checks. error, e and
 * logError do the same thing.
 */
package unnamed;

import android.util.Log;

/** The app's error log, and the argument checks that throw. */
public final class ErrorLog {
    private static final String TAG = "LitDrop";

    private ErrorLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws IllegalStateException and logs nothing, so a call here never returns.
     */
    public static void logUnexpected() {
        throw new IllegalStateException("Unexpected state");
    }
}
