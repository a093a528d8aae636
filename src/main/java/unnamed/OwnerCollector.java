/*
 * Flow collector that passes every emitted value, together with its stored scope, to its owner.
 * emit returns Unit at once and never suspends; kind is stored but not read here.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/** A collector (kind 6) handing each value to its owner with the scope. */
public final class OwnerCollector implements FlowCollector {
    public final int kind;
    public final FlowConsumer owner;
    public final CoroutineScope scope;

    public OwnerCollector(int kind, FlowConsumer owner, CoroutineScope scope) {
        this.kind = kind;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        owner.accept(value, scope);
        return Unit.INSTANCE;
    }
}
