package unnamed;

/** Tests a state (kind 4: the first state, the shut-down one). */
public final class a4 implements jn1 {
    public final int arity;
    public final Object captured;
    public final int kind;

    public a4(int arity, Object captured, int kind) {
        this.arity = arity;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object g(Object value, Object continuation) {
        return value instanceof Enum && ((Enum) value).ordinal() == 0;
    }
}
