/*
 * Immutable record of an index, a kind number, a Transform and a Condition, set once in the
 * constructor.
 */
package unnamed;

public final class IndexedOp {
    public final int index;
    public final int kind;
    public final Transform transform;
    public final Condition condition;

    public IndexedOp(int index, int kind, Transform transform, Condition condition) {
        this.index = index;
        this.kind = kind;
        this.transform = transform;
        this.condition = condition;
    }
}
