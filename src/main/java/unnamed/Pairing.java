/*
 * The package-private constructor keeps all subclasses inside this package.
 */
package unnamed;

/** The pairing state the screens show: Disconnected, PendingPairing or ActivePairing. */
public abstract class Pairing {
    Pairing() {
    }
}
