/*
 * Holds a connection's coroutine scope, manager and listening flag; stopListening only clears the
 * flag.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A listening connection: its scope and manager are set once it starts (lateinit). */
public class ConnectionController {
    public CoroutineScope coroutineScope;
    public ConnectionManager connectionManager;
    public boolean listening;

    public void stopListening() {
        listening = false;
    }
}
