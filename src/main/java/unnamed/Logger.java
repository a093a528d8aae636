/*
 * Static helpers. Two of them write to the Android log under one fixed tag: at warning level with
 * the throwable, or at error level without one. The other four always throw IllegalStateException,
 * each with a different message or none.
 */
package unnamed;

import android.util.Log;

/** Reports of failed operations, and the state checks that throw. */
public final class Logger {
    private Logger() {
    }

    public static void report(String message, Throwable error) {
        Log.w("LitDrop", message, error);
    }

    public static void error(String message) {
        Log.e("LitDrop", message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void abort() {
        throw new IllegalStateException();
    }

    /**
     * Throws IllegalStateException with the message "Check failed."; nothing is written to the
     * log.
     */
    public static void logFailure() {
        throw new IllegalStateException("Check failed.");
    }

    public static void unexpected() {
        throw new IllegalStateException("Unexpected state");
    }
}
