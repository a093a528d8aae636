package unnamed;

/** Stand-in for Compose UI's CombinedModifier: outer's elements, then inner's. */
public final class CombinedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void applyTo(LayoutNode node) {
        outer.applyTo(node);
        inner.applyTo(node);
    }

    @Override
    public boolean any(ModifierPredicate predicate) {
        return outer.any(predicate) || inner.any(predicate);
    }

    @Override
    public Object foldIn(Object initial, ComposeCallback operation) {
        return inner.foldIn(outer.foldIn(initial, operation), operation);
    }
}
