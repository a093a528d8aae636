package unnamed;

/** Waiting for a flow value. */
public final class wi4 {
    private wi4() {
    }

    /** Suspends until flow gives a value test accepts; returns that value. */
    public static Object v(Flow flow, jn1 test, Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.first(new KotlinFlow(flow), (value, cont) -> test.g(value, CoreUtils.adapt(cont)), CoreUtils.toKotlin(continuation));
    }

    /** A Flow of this code as a kotlinx Flow. */
    static final class KotlinFlow implements kotlinx.coroutines.flow.Flow<Object> {
        private final Flow source;

        KotlinFlow(Flow source) {
            this.source = source;
        }

        @Override
        public Object collect(kotlinx.coroutines.flow.FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
            return source.collect((value, cont) -> collector.emit(value, CoreUtils.toKotlin(cont)), CoreUtils.adapt(continuation));
        }
    }
}
