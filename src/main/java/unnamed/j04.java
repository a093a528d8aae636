package unnamed;

/** A flow over a kotlinx Flow. */
public final class j04 implements Flow {
    public final kotlinx.coroutines.flow.Flow<Object> flow;

    public j04(kotlinx.coroutines.flow.Flow<Object> flow) {
        this.flow = flow;
    }

    @Override
    public Object b(FlowCollector collector, Continuation continuation) {
        return flow.collect((value, cont) -> collector.p(value, CoreUtils.adapt(cont)), CoreUtils.toKotlin(continuation));
    }
}
