package unnamed;

/** Collecting a flow. */
public final class cv3 {
    private cv3() {
    }

    public static Object j(og1 flow, pg1 collector, Continuation continuation) {
        return flow.b(collector, continuation);
    }
}
