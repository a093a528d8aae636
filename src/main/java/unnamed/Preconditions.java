/*
 * Static throwers: fail always throws IllegalStateException, and checkArgument throws
 * IllegalArgumentException only when its condition is false.
 */
package unnamed;

/** Kotlin's check(): a broken state precondition throws. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Guava's checkArgument with one %s placeholder. */
    public static void checkArgument(boolean condition, String template, long value) {
        if (!condition) {
            // Every %s in the template is replaced with the value; for example, "bad %s" with 7
            // gives "bad 7".
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }
}
