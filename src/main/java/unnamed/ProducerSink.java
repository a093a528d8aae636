/*
 * A one-method outlet: c takes an element and returns a result.
 */
package unnamed;

/** Where a producer sends its values without waiting (trySend). */
public interface ProducerSink {
    Object c(Object element);
}
