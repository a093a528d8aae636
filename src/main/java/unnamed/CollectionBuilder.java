/*
 * Adds a whole collection of items at once to a list under construction.
 */
package unnamed;

import java.util.Collection;

/** A list being built (ImmutableList.Builder). */
public interface CollectionBuilder<E> {
    boolean addAll(Collection<? extends E> items);
}
