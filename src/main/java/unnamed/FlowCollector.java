package unnamed;

/** A flow collector: p(value, continuation) takes the next value (suspend). */
public interface FlowCollector {
    Object p(Object value, Continuation continuation);
}
