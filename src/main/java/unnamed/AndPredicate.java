/*
 * Combines a list of predicates into one that accepts an object only when every component accepts
 * it, with equality, hashing and text all derived from that list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    public final List components;

    public AndPredicate(List list) {
        // Keeps the given list itself rather than a copy, so later changes to that list change
        // what apply tests.
        this.components = list;
    }

    @Override
    public final boolean apply(Object object) {
        // Tests components in list order and stops at the first rejection, so with components [p,
        // q] and p false, q is never called; an empty list accepts every object.
        int n = 0;
        while (true) {
            List list = this.components;
            if (n >= list.size()) {
                return true;
            }
            if (!((Predicate) list.get(n)).apply(object)) {
                return false;
            }
            ++n;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof AndPredicate) {
            AndPredicate other = (AndPredicate) object;
            return this.components.equals(other.components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed offset to the list's hash, which stays consistent with equals because both
        // depend only on the component lists.
        return this.components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Predicates.and(");
        Iterator iterator = this.components.iterator();
        // Flag that suppresses the comma before the first element, so components p and q print as
        // Predicates.and(p,q) and an empty list prints Predicates.and().
        int first = 1;
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (first == 0) {
                builder.append(',');
            }
            builder.append(object);
            first = 0;
        }
        return builder.append(')').toString();
    }
}
