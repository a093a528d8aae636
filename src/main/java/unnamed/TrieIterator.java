/*
 * Iterates a vector trie by keeping the array at each level in path, so stepping within a leaf
 * only changes index. After index crosses into another leaf, alignIfNeeded reloads just the levels
 * whose 5-bit segment changed. atEnd stands for the position after the last element; the path
 * stays on the last leaf there, so previous can step back without realigning.
 */
package unnamed;

/**
 * Walks the leaves of a vector trie of the given height (root = path[0], leaf = path[height-1];
 * each level takes 5 bits of the index). atEnd marks the position after the last element.
 */
public final class TrieIterator extends ListIteratorBase {
    public int height;
    public Object[] path;
    public boolean atEnd;

    public TrieIterator(Object[] root, int index, int size, int height) {
        super(index, size);
        this.height = height;
        this.path = new Object[height];
        this.path[0] = root;
        this.atEnd = index == size;
        // At index == size there is no slot to point at, so the path is aligned to the last
        // element, index - 1, instead.
        alignTo(index - (atEnd ? 1 : 0), 1);
    }

    /** Points the path from level startLevel down at the leaf holding index. */
    public void alignTo(int index, int startLevel) {
        // For height 3 and startLevel 1 the shift starts at 10: level 1 takes bits 10 to 14 of the
        // index and level 2 takes bits 5 to 9, and the leaf itself is read with bits 0 to 4.
        int shift = (height - startLevel) * 5;
        for (int level = startLevel; level < height; level++) {
            path[level] = ((Object[]) path[level - 1])[(index >> shift) & 31];
            shift -= 5;
        }
    }

    private void alignIfNeeded(int segment) {
        int level = 0;
        // Counts the lowest segments that equal the boundary value; for next that value is 0, e.g.
        // height 3 and index 32 give level 1, so only the leaf is reloaded, while index 1024 gives
        // level 2 and reloads both lower levels.
        while (level < height - 1 && ((index >> (level * 5)) & 31) == segment) {
            level++;
        }
        // Level 0 means index stayed inside the same leaf, so the path is left as it is.
        if (level > 0) {
            alignTo(index, height - level);
        }
    }

    private Object current() {
        // Reads from the leaf the path currently points at, using the low 5 bits of index.
        return ((Object[]) path[height - 1])[index & 31];
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            ErrorLogger.throwNoSuchElement();
        }
        Object result = current();
        index++;
        // On reaching size there is no next leaf to load, so alignment is skipped and only atEnd
        // is set.
        if (index == size) {
            atEnd = true;
            return result;
        }
        alignIfNeeded(0);
        return result;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            ErrorLogger.throwNoSuchElement();
        }
        index--;
        // Coming back from the end, the path already points at the last element's leaf, so only
        // the flag changes.
        if (atEnd) {
            atEnd = false;
            return current();
        }
        // For previous the boundary value is 31, e.g. stepping from 32 to 31 reloads the earlier
        // leaf.
        alignIfNeeded(31);
        return current();
    }
}
