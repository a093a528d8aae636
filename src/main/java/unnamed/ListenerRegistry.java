/*
 * Pairs a lock with an insertion-ordered map of listeners keyed by observer. The map is a plain
 * LinkedHashMap with no synchronization, so every read or change goes through the lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** The observers of a database's tables by observer, guarded by the lock (Room's InvalidationTracker observer map). */
public final class ListenerRegistry {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<Object, Listener> entries = new LinkedHashMap<>();
}
