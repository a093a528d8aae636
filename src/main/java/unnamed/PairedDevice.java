/*
 * Immutable record of one paired device; partner lookups compare its id with this device's id.
 */
package unnamed;

/** One device of a pairing, with its Base64 X.509 EC public key. */
public final class PairedDevice {
    public final String id;
    public final String name;
    public final String publicKey;

    public PairedDevice(String id, String name, String publicKey) {
        this.id = id;
        this.name = name;
        this.publicKey = publicKey;
    }
}
