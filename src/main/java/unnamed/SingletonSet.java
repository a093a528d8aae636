/*
 * Exposes one element as a Set. AbstractSet derives contains, equals and hashCode from iterator
 * and size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** A set of one element that cannot change (SingletonImmutableSet). */
public final class SingletonSet extends AbstractSet<Object> {
    public final Object element;

    public SingletonSet(Object element) {
        this.element = element;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call returns a new singleton iterator, and that iterator's remove throws.
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
