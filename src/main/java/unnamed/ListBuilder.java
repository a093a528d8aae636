/*
 * Delegates reads and changes to an ArrayList until freeze. From then on every change throws
 * UnsupportedOperationException, and freeze returns the same object, not a copy.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/** A growable list that ItemLists.freeze turns read-only, as Kotlin's buildList does. */
public final class ListBuilder extends AbstractList<Object> implements RandomAccess, CollectionBuilder<Object> {
    private final ArrayList<Object> items;
    /**
     * Set once by freeze and never cleared.
     */
    private boolean frozen;

    public ListBuilder() {
        this(10);
    }

    /**
     * capacity only presizes the backing list; the default is 10.
     */
    public ListBuilder(int capacity) {
        items = new ArrayList<>(capacity);
    }

    /** Makes this list read-only and returns it. */
    public ListBuilder freeze() {
        frozen = true;
        return this;
    }

    private void checkMutable() {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        // Bumping modCount on size changes lets AbstractList iterators fail fast; set changes no
        // size, so it leaves modCount alone.
        modCount++;
        items.add(index, element);
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        return items.set(index, element);
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        modCount++;
        return items.remove(index);
    }
}
