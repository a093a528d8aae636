/*
 * Creates an empty ObserverList first, then passes this holder to the initializer, which can
 * already use that list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObserverHolder {
    public final ObserverList observers;

    public ObserverHolder(Function1 initializer) {
        this.observers = new ObserverList();
        initializer.invoke(this);
    }
}
