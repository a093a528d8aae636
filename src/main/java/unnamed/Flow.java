package unnamed;

/** A flow: b(collector, continuation) hands every value to the collector (suspend). */
public interface Flow {
    Object b(FlowCollector collector, Continuation continuation);
}
