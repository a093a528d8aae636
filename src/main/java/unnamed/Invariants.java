/*
 * fail always throws an IllegalStateException without a message.
 */
package unnamed;

/** The state check that failed: throws. Subclasses give it the names their callers use. */
public class Invariants {
    protected Invariants() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
