package unnamed;

/** A flow collector: p(value, continuation) takes the next value (suspend). */
public interface pg1 {
    Object p(Object value, Continuation continuation);
}
