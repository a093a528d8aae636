/*
 * Throws NoWhenBranchMatchedException for a when that matched no branch.
 */
package unnamed;

/** A when over a sealed type that matched no branch. */
public final class Failures {
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
