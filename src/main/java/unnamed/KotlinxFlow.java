/*
 * Adapts a kotlinx flow to this code's Flow: collect wraps the collector in a kotlinx collector
 * lambda and converts continuations both ways through CoreUtils.
 */
package unnamed;

/** A flow over a kotlinx Flow. */
public final class KotlinxFlow implements Flow {
    public final kotlinx.coroutines.flow.Flow<Object> flow;

    public KotlinxFlow(kotlinx.coroutines.flow.Flow<Object> flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect((value, cont) -> collector.emit(value, CoreUtils.adapt(cont)), CoreUtils.toKotlin(continuation));
    }
}
