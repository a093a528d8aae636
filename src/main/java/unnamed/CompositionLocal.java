package unnamed;

/** A composition local: read with no1.j, set for a subtree with no1.provide. */
public final class CompositionLocal {
    public final Object defaultValue;

    public CompositionLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
