/*
 * Holds one pairing answer from the backend and finds the partner among its devices by comparing
 * ids.
 */
package unnamed;

import java.util.List;

/**
 * The backend's view of this device's pairing: status is "WAITING" until the partner has joined
 * with the same code, then "PAIRED". authToken comes only with the join answer.
 */
public final class PairingResult {
    /**
     * The status value that marks a completed pairing.
     */
    public static final String PAIRED = "PAIRED";

    public final String pairId;
    public final String deviceId;
    public final String status;
    /**
     * Elements are cast to PairedDevice when read in partner.
     */
    public final List devices;
    public final String authToken;

    public PairingResult(String pairId, String deviceId, String status, ListBuilder devices, String authToken) {
        this.pairId = pairId;
        this.deviceId = deviceId;
        this.status = status;
        this.devices = devices;
        this.authToken = authToken;
    }

    /** The other device, or null while no partner has joined. */
    public PairedDevice partner() {
        // Returns the first device whose id differs from deviceId, so an empty list, or one
        // holding only this device, gives null.
        for (Object device : devices) {
            if (!((PairedDevice) device).id.equals(deviceId)) {
                return (PairedDevice) device;
            }
        }
        return null;
    }
}
