/*
 * A pair of int bounds; toString gives, for example, "2..5", and a first above last is not
 * checked.
 */
package unnamed;

/** The ints from first to last, both included (IntRange). */
public final class IndexRange {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
