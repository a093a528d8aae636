/*
 * An immutable holder whose callback is stored exactly as given, of any type.
 */
package unnamed;

/** The options of a service client: the callback it reports to. */
public final class ClientOptions {
    public final Object callback;

    public ClientOptions(Object callback) {
        this.callback = callback;
    }
}
