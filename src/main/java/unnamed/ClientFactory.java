/*
 * Builds a service client from its config, the looper it runs on, a connection listener and
 * options.
 */
package unnamed;

import android.os.Looper;

/** Builds a service client (Api.AbstractClientBuilder). */
public interface ClientFactory {
    Client buildClient(ClientConfig config, Looper looper, ConnectionListener listener, ClientOptions options);
}
