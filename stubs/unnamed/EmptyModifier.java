package unnamed;

/** Stand-in for the empty Modifier (Modifier.Companion). */
public final class EmptyModifier implements ModifierChain {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public ModifierChain then(Modifier other) {
        return other instanceof ModifierChain ? (ModifierChain) other : other == null ? this : new CombinedModifier(this, other);
    }

    @Override
    public boolean any(ModifierPredicate predicate) {
        return false;
    }

    @Override
    public Object foldIn(Object initial, ComposeCallback operation) {
        return initial;
    }
}
