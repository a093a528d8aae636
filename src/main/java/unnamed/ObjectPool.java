/*
 * Creates one value lazily, on the first get. get holds the instance lock, so concurrent first
 * calls build the value only once. If the factory returns null, it is called again on the next
 * get.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A value made once by its factory, on first use. */
public final class ObjectPool {
    private final Function0<Object> factory;
    private Object value;

    public ObjectPool(Function0<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (this.value == null) {
            this.value = this.factory.invoke();
        }
        return this.value;
    }
}
