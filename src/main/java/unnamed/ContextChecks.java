/*
 * fail always throws IllegalStateException with the given message.
 */
package unnamed;

/** Checks on an encoding context. */
public final class ContextChecks {
    private ContextChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
