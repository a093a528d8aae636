package unnamed;

/** Stand-in for the empty Modifier (Modifier.Companion). */
public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public Modifier then(Modifier other) {
        return other == null ? this : other;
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
