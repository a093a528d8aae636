/*
 * Checks that throw unchecked exceptions: checkName rejects null or empty names, and failWith
 * always throws IllegalStateException.
 */
package unnamed;

public final class Validation {
    private Validation() {
    }

    public static void checkName(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
    }

    public static void failWith(String message) {
        throw new IllegalStateException(message);
    }
}
