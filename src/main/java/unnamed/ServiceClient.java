/*
 * Holds the five references a platform service client is built from: the Android context, its
 * config, the connection and failure listeners, and an untyped callback. The constructor stores
 * them unchanged and does nothing else.
 */
package unnamed;

import android.content.Context;

/** A client of a platform service, with the listeners it reports its connection to. */
public final class ServiceClient implements Client {
    public final Context context;
    public final ClientConfig config;
    public final ConnectionListener connectionListener;
    public final FailureListener failureListener;
    public final Object callback;

    public ServiceClient(Context context, ClientConfig config, ConnectionListener connectionListener, FailureListener failureListener, Object callback) {
        this.context = context;
        this.config = config;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
        this.callback = callback;
    }
}
