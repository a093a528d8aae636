package unnamed;

import kotlin.Unit;

/** A collector (kind 6) handing each value to its owner with the scope. */
public final class mz implements pg1 {
    public final int kind;
    public final ub owner;
    public final wn0 scope;

    public mz(int kind, ub owner, wn0 scope) {
        this.kind = kind;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public Object p(Object value, em0 continuation) {
        owner.accept(value, scope);
        return Unit.INSTANCE;
    }
}
