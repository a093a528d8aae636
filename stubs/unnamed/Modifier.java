package unnamed;

/**
 * Stand-in for Compose UI's Modifier: a chain of elements, each of which sets something on the
 * node's Android view when the node is laid out (applyTo).
 */
public interface Modifier {
    default Modifier then(Modifier other) {
        if (other == null || other == EmptyModifier.INSTANCE) {
            return this;
        }
        return new CombinedModifier(this, other);
    }

    default void applyTo(LayoutNode node) {
    }

    /** Whether an element of the chain matches. */
    default boolean any(ModifierPredicate predicate) {
        return predicate.test(this);
    }

    /** The elements folded outer to inner. */
    default Object foldIn(Object initial, ComposeCallback operation) {
        return operation.apply(initial, this);
    }
}
