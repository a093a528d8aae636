/*
 * Keeps callbacks in a copy-on-write list, so registering during iteration is allowed and readers
 * see a snapshot; registering the same callback twice adds it twice.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A container whose listeners are registered through a bound reference. */
public final class ContainerRegistry {
    public final Listeners listeners = new Listeners();

    public static final class Listeners {
        public final CopyOnWriteArrayList<Callback> entries = new CopyOnWriteArrayList<>();

        public void register(Callback listener) {
            entries.add(listener);
        }
    }
}
