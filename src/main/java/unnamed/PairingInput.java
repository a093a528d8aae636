/*
 * Immutable holder of the form's two text values; each edit replaces it whole through copy.
 */
package unnamed;

/** What the pairing screen's fields hold (LoginInput): the device name and the shared code. */
public final class PairingInput {
    public final String name;
    public final String code;

    public PairingInput(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /** Kotlin's copy$default: bit 0 keeps name, bit 1 keeps code. */
    public static PairingInput copy(PairingInput input, String name, String code, int mask) {
        // For example, mask 1 with code "abc" keeps the old name and takes "abc" as the code,
        // while mask 0 takes both new values.
        return new PairingInput((mask & 1) != 0 ? input.name : name, (mask & 2) != 0 ? input.code : code);
    }
}
