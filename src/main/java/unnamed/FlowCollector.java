/*
 * The receiving end of a Flow; emit takes a continuation and may suspend.
 */
package unnamed;

/** A flow collector: emit(value, continuation) takes the next value (suspend). */
public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
