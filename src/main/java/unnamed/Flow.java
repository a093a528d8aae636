/*
 * A suspending source that delivers its values one at a time to a FlowCollector.
 */
package unnamed;

/** A flow: collect(collector, continuation) hands every value to the collector (suspend). */
public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
