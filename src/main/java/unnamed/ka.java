package unnamed;

/** A collector handing each value to its target (kinds 5 and 6 differ only in the target's type). */
public final class ka implements pg1 {
    public final int kind;
    public final pg1 target;

    public ka(int kind, pg1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object p(Object value, Continuation continuation) {
        return target.p(value, continuation);
    }
}
