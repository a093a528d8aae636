/*
 * Static helpers that throw IllegalStateException or IndexOutOfBoundsException with the given
 * message, so they never return normally.
 */
package unnamed;

/** Throwing helpers. */
public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
