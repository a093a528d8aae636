/*
 * Immutable four-string session that DeviceCredentialStore saves and reloads; address is what the
 * store writes under its device-name key.
 */
package unnamed;

/** What this device keeps after joining: its bearer token, its device id, its name and the code. */
public final class DropSession {
    public final String authToken;
    public final String deviceId;
    public final String address;
    public final String pairingCode;

    public DropSession(String authToken, String deviceId, String address, String pairingCode) {
        this.authToken = authToken;
        this.deviceId = deviceId;
        this.address = address;
        this.pairingCode = pairingCode;
    }
}
