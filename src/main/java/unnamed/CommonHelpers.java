/*
 * Holds a reusable empty stack-trace array and a helper that shifts a modifier vertically.
 */
package unnamed;

/** Shared constants. */
public final class CommonHelpers {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    private CommonHelpers() {
    }

    /** Modifier.offset(y = dp): moved down by dp (up when negative). */
    public static Modifier offsetVertically(Modifier modifier, float dp) {
        // The horizontal offset is 0, so only the vertical position changes.
        return NodeModifier.add(modifier, NodeModifier.OFFSET, 0, dp, null);
    }
}
