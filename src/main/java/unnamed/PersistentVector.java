/*
 * A list whose elements live in an ArrayList. Every change also rebuilds a trie-shaped copy in
 * root, tail and shift for code that reads that layout. get reads only the ArrayList. add, set and
 * remove rebuild the copy and increment changes, which modCount returns.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A changeable vector kept in the persistent layout: all but the last 1..32 elements sit in a
 * 32-way trie (root, shift = bits below the root level), the rest in tail. Each change lays the
 * elements out again.
 */
public final class PersistentVector extends AbstractList<Object> {
    private final List<Object> items = new ArrayList<>();
    private int changes;
    public int size;
    public Object[] root;
    /**
     * Always 32 slots; the unused slots are null.
     */
    public Object[] tail = new Object[32];
    public int shift = 5;

    public int modCount() {
        return changes;
    }

    public int getSize() {
        return size;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public void add(int index, Object element) {
        // AbstractList.add(Object) calls this method with index size, so appends come here too.
        items.add(index, element);
        layOut();
    }

    public Object removeAt(int index) {
        Object removed = items.remove(index);
        layOut();
        return removed;
    }

    @Override
    public Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public Object set(int index, Object element) {
        Object old = items.set(index, element);
        layOut();
        return old;
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new PersistentVectorIterator(this, index);
    }

    private void layOut() {
        changes++;
        size = items.size();
        // The tail starts at the last multiple of 32 below size. For example, size 70 gives 69 &
        // ~31 = 64, so the tail holds 6 elements. Size 64 gives 32, a full tail, so the tail is
        // never empty while the list has elements.
        int tailOffset = size == 0 ? 0 : (size - 1) & ~31;
        tail = items.subList(tailOffset, size).toArray(new Object[32]);
        shift = 5;
        // Up to 32 elements fit in the tail alone, so there is no root.
        if (tailOffset == 0) {
            root = null;
            return;
        }
        List<Object[]> nodes = new ArrayList<>();
        // Leaves hold exactly 32 elements each; tailOffset is a multiple of 32, so no leaf is
        // short.
        for (int i = 0; i < tailOffset; i += 32) {
            nodes.add(items.subList(i, i + 32).toArray());
        }
        // Each pass puts up to 32 nodes under one parent and adds a level with 5 more bits of
        // shift. For example, 1100 leaves become 35 parents and then 2, so shift ends at 15.
        while (nodes.size() > 32) {
            List<Object[]> parents = new ArrayList<>();
            for (int i = 0; i < nodes.size(); i += 32) {
                parents.add(nodes.subList(i, Math.min(i + 32, nodes.size())).toArray(new Object[32]));
            }
            nodes = parents;
            shift += 5;
        }
        // The top level's up to 32 nodes go into a 32-slot root, padded with null.
        root = nodes.toArray(new Object[32]);
    }
}
