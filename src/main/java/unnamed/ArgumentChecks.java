/*
 * checkArgument throws an IllegalArgumentException without a message when the condition is false,
 * and otherwise returns.
 */
package unnamed;

/** Argument checks (Media3 Assertions). */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
