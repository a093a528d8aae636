package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A list of observers that may change while it is iterated. */
public final class ObserverList extends CopyOnWriteArrayList<Object> {
}
