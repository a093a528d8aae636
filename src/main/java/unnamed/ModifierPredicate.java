/*
 * Predicate that carries an int kind; test accepts every element, returning true whatever the kind
 * or the element.
 */
package unnamed;

/** Predicates over modifier elements; kind 28: the element needs no composition to materialize (no stand-in element does). */
public final class ModifierPredicate {
    public final int kind;

    public ModifierPredicate(int kind) {
        this.kind = kind;
    }

    public boolean test(Modifier element) {
        return true;
    }
}
