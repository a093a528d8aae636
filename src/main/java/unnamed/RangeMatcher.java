/*
 * Finds the range that covers one character index. matchStart and matchEnd stay -1 until such a
 * range is seen.
 */
package unnamed;

// Specialized matcher for single index range matching
public final class RangeMatcher implements EmojiProcessCallback {
    public int matchStart = -1;
    public int matchEnd = -1;
    public final int index;

    public RangeMatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean matches(CharSequence input, int start, int end, MatchState result) {
        int index = this.index;
        // With index 5: [2,4) returns true; [4,7) records 4 and 7 and returns false; [6,8) returns
        // false without recording anything.
        if (start <= index && index < end) {
            matchStart = start;
            matchEnd = end;
            return false;
        }
        return end <= index;
    }
}
