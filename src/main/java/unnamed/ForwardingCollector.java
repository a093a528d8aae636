/*
 * Passes each emitted value and its continuation straight to target, and returns whatever target's
 * emit returns.
 */
package unnamed;

/** A collector handing each value to its target (kinds 5 and 6 differ only in the target's type). */
public final class ForwardingCollector implements FlowCollector {
    public final int kind;
    public final FlowCollector target;

    public ForwardingCollector(int kind, FlowCollector target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return target.emit(value, continuation);
    }
}
