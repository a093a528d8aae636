package unnamed;

/** A flow: b(collector, continuation) hands every value to the collector (suspend). */
public interface og1 {
    Object b(pg1 collector, Continuation continuation);
}
