/*
 * Holds one surface processor, fixed at construction; this class does nothing else with it.
 */
package unnamed;

/** A node that runs camera frames through a surface processor (DualSurfaceProcessorNode). */
public final class ProcessorNode {
    public final Object processor;

    public ProcessorNode(Object processor) {
        this.processor = processor;
    }
}
