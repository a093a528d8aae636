/*
 * Static helper for unmodifiable set copies; the class cannot be instantiated.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Sets that cannot change, in their first order (ImmutableSet). */
public final class FrozenSet {
    /** Above this many elements the hash table is not grown further (ImmutableSet.CUTOFF). */
    public static final int CUTOFF = 751619276;

    private FrozenSet() {
    }

    /**
     * Copies into a LinkedHashSet first, so later changes to the argument don't show and iteration
     * keeps the argument's order; a null argument throws.
     */
    public static Set copyOf(Set set) {
        return Collections.unmodifiableSet(new LinkedHashSet<Object>(set));
    }
}
