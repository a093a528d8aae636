/*
 * A bidirectional list iterator over a PersistentVector that supports add, remove and set.
 * Positions below the tail offset are read through a TrieIterator, and the rest come straight from
 * the tail array. Each operation first compares its saved modCount with the vector's. Mutations go
 * through the vector, then update the cached modCount and re-sync the trie iterator so later
 * checks pass.
 */
package unnamed;

/**
 * List iterator over a {@link PersistentVector} that walks the trie first and then the tail.
 */
public final class PersistentVectorIterator extends ListIteratorBase {
    public final PersistentVector vector;

    // Modification count of the vector when this iterator last synced with it.
    public int modCount;
    /**
     * Index of the element last returned by next or previous. It is -1 at the start and after add
     * or remove, and remove and set fail while it is -1.
     */
    public int lastReturned;
    /**
     * Null when the vector has no root, in which case every element lives in the tail.
     */
    public TrieIterator trieIterator;

    public PersistentVectorIterator(PersistentVector vector, int index) {
        super(index, vector.size);

        this.vector = vector;
        this.modCount = vector.modCount();
        this.lastReturned = -1;

        syncTrieIterator();
    }

    public final void checkForComodification() {
        if (modCount == vector.modCount()) {
            return;
        }
        ModificationErrors.throwConcurrentModification();
    }

    @Override
    public final void add(Object element) {
        checkForComodification();

        vector.add(index, element);
        ++index;
        size = vector.getSize();
        modCount = vector.modCount();
        lastReturned = -1;

        syncTrieIterator();
    }

    public final void syncTrieIterator() {
        Object[] trieRoot = vector.root;
        if (trieRoot == null) {
            trieIterator = null;
            return;
        }

        // The last index rounded down to a multiple of 32. With size 70 this is 69 & ~31 = 64, so
        // 64 elements sit in the trie and 6 in the tail.
        int tailOffset = (vector.size - 1) & ~0x1F;
        // The cursor is clamped so the trie iterator never points past the trie's end.
        int index = Math.min(this.index, tailOffset);

        TrieIterator trie;

        int rootShift = vector.shift;
        // Each level uses 5 bits, so a shift of 5 means a height of 2.
        int height = (rootShift / 5) + 1;

        if (trieIterator == null) {
            trie = new TrieIterator(trieRoot, index, tailOffset, height);
            trieIterator = trie;

            return;
        }

        trie = trieIterator;
        trie.index = index;
        trie.size = tailOffset;
        trie.height = height;

        // Grow the path array when the trie got deeper.
        if (trie.path.length < height) {
            trie.path = new Object[height];
        }

        trie.path[0] = trieRoot;
        trie.atEnd = index == tailOffset;

        // At the trie end it aligns on the last trie element, and atEnd records that the cursor is
        // past it.
        trie.alignTo(index - (trie.atEnd ? 1 : 0), 1);
    }

    @Override
    public final Object next() {
        checkForComodification();

        if (!hasNext()) {
            ErrorLogger.throwNoSuchElement();
            return null;
        }

        lastReturned = index;

        if (trieIterator == null) {
            Object[] tail = vector.tail;
            return tail[index++];
        } else {
            TrieIterator trie = trieIterator;
            if (trie.hasNext()) {
                ++index;
                return trie.next();
            } else {
                Object[] tail = vector.tail;
                // Once the trie is exhausted, the tail index is offset by the tail offset. With
                // offset 64, index 66 reads tail[2].
                return tail[index++ - trie.size];
            }
        }
    }

    @Override
    public final Object previous() {
        checkForComodification();

        if (!hasPrevious()) {
            ErrorLogger.throwNoSuchElement();
            return null;
        }

        lastReturned = index - 1;

        if (trieIterator == null) {
            Object[] tail = vector.tail;
            return tail[--index];
        } else {
            TrieIterator trie = trieIterator;
            int tailOffset = trie.size;
            // Positions above the tail offset come from the tail; the first step back from the
            // offset itself goes into the trie.
            if (index > tailOffset) {
                Object[] tail = vector.tail;
                return tail[--index - tailOffset];
            } else {
                --index;
                return trie.previous();
            }
        }
    }

    @Override
    public final void remove() {
        checkForComodification();

        if (lastReturned != -1) {
            vector.removeAt(lastReturned);
            // After next, the removed element sits before the cursor, so the cursor moves back by
            // one. After previous, the cursor already equals lastReturned.
            if (lastReturned < index) {
                index = lastReturned;
            }

            size = vector.getSize();
            modCount = vector.modCount();
            lastReturned = -1;
            syncTrieIterator();
            return;
        }

        Preconditions.fail();
    }

    @Override
    public final void set(Object element) {
        checkForComodification();

        if (lastReturned != -1) {
            vector.set(lastReturned, element);
            modCount = vector.modCount();
            syncTrieIterator();
            return;
        }

        Preconditions.fail();
    }
}
