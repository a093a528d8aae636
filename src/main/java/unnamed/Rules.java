/*
 * An immutable triple of two matchers and an option; create is the only way to build one, since
 * the constructor is private.
 */
package unnamed;

/** One rule: a left and a right matcher and the option (or key matcher) it applies with. */
public final class Rules {
    public final LeftMatcher left;
    public final RightMatcher right;
    public final Object option;

    private Rules(LeftMatcher left, RightMatcher right, Object option) {
        this.left = left;
        this.right = right;
        this.option = option;
    }

    public static Rules create(LeftMatcher left, RightMatcher right, Object option) {
        return new Rules(left, right, option);
    }
}
