/*
 * Single-method callback that receives the set of table names which changed.
 */
package unnamed;

import java.util.Set;

/** An observer of some tables, told which of them changed (Room's ObserverWrapper). */
public interface Listener {
    void notifyByTableNames(Set<String> tables);
}
