/*
 * Carries the three strings of the paired state as final fields set once in the constructor; it
 * adds no behaviour to Pairing.
 */
package unnamed;

/** Paired: this device's name, the partner's name and the backend's pair id. */
public final class ActivePairing extends Pairing {
    public final String name;
    public final String partner;
    public final String pairingId;

    public ActivePairing(String name, String partner, String pairingId) {
        this.name = name;
        this.partner = partner;
        this.pairingId = pairingId;
    }
}
