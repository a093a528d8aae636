package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/** A collector (kind 6) handing each value to its owner with the scope. */
public final class mz implements FlowCollector {
    public final int kind;
    public final ub owner;
    public final CoroutineScope scope;

    public mz(int kind, ub owner, CoroutineScope scope) {
        this.kind = kind;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public Object p(Object value, Continuation continuation) {
        owner.accept(value, scope);
        return Unit.INSTANCE;
    }
}
