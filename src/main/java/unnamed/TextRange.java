/*
 * Value type for a start and end pair, equal when both ends match; hashCode mixes them, e.g. (2,
 * 5) hashes to 2 * 31 + 5 = 67.
 */
package unnamed;

/** A range of characters, start to end (TextRange). */
public final class TextRange {
    public final int start;
    public final int end;

    public TextRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).start == start && ((TextRange) other).end == end;
    }

    @Override
    public int hashCode() {
        return start * 31 + end;
    }
}
