/*
 * Holds the pipe sink that the connection's messages go through.
 */
package unnamed;

import java.nio.channels.Pipe;

/** The connection's message channel. */
public final class ConnectionManager {
    public final Pipe.SinkChannel channel;

    public ConnectionManager(Pipe.SinkChannel channel) {
        this.channel = channel;
    }
}
