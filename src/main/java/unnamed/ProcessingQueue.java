/*
 * Holds the processor passed to the constructor in Z, unchanged for the queue's life.
 */
package unnamed;

/** A processing queue: Z is the suspend function each item is handed to. */
public final class ProcessingQueue {
    public final Object Z;

    public ProcessingQueue(Object processor) {
        this.Z = processor;
    }
}
