/*
 * Stateless Pairing singleton; compare against INSTANCE, as no other instance exists.
 */
package unnamed;

/** Not paired and not waiting. */
public final class Disconnected extends Pairing {
    public static final Disconnected INSTANCE = new Disconnected();

    private Disconnected() {
    }
}
