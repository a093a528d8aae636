/*
 * Immutable four-side insets compared by value; equals and hashCode use exactly the four ints, so
 * equal values hash alike.
 */
package unnamed;

import java.util.Objects;

/** Window insets in pixels (WindowInsets): what a padding node keeps clear of system bars. */
public final class InsetsValue extends ComposeState {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        // Also rejects null, since null is not an instance.
        if (!(other instanceof InsetsValue)) {
            return false;
        }
        InsetsValue o = (InsetsValue) other;
        return left == o.left && top == o.top && right == o.right && bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the four sides into an array on every call.
        return Objects.hash(left, top, right, bottom);
    }
}
