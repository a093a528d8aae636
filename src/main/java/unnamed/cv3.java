package unnamed;

/** Collecting a flow. */
public final class cv3 {
    private cv3() {
    }

    public static Object j(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.b(collector, continuation);
    }
}
