/*
 * Pairing state that keeps the name and code entered when joining.
 */
package unnamed;

/** Joined with a code; waiting for the partner to join with the same code. */
public final class PendingPairing extends Pairing {
    public final String name;
    public final String code;

    public PendingPairing(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
