/*
 * Keeps elements unique and in insertion order on top of LinkedEntries. add only appends when
 * indexOf finds no match, and remove deletes at the index that lookup finds.
 */
package unnamed;

/** The slot ids a lazy layout may keep (SlotIdsSet), in the order they were added. */
public final class TrackedSet {
    public final LinkedEntries entries = new LinkedEntries();

    public final boolean add(Object element) {
        // A duplicate add returns false and leaves both the order and the contents unchanged.
        if (entries.indexOf(element) >= 0) {
            return false;
        }
        entries.add(element);
        return true;
    }

    public final boolean remove(Object element) {
        int index = entries.indexOf(element);
        if (index < 0) {
            return false;
        }
        entries.remove(index);
        return true;
    }
}
