/*
 * Persists the four DropSession strings under fixed keys in one private preferences file. load
 * returns a session only when all four are present; save commits all four in one edit and clear
 * empties the file, each throwing IllegalStateException when the commit fails.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the DropSession in the app's private preferences across restarts. */
public final class DeviceCredentialStore {
    private static final String TOKEN = "auth_token";
    private static final String DEVICE_ID = "device_id";
    private static final String NAME = "device_name";
    private static final String CODE = "pairing_code";

    public final SharedPreferences prefs;

    /** kind is the merged class's selector; every kind keeps the session. */
    public DeviceCredentialStore(Context context, int kind) {
        // The application context keeps an Activity from being held; every instance reads and
        // writes the same file.
        this.prefs = context.getApplicationContext().getSharedPreferences("litdrop_session", Context.MODE_PRIVATE);
    }

    /** The stored session, or null when none is stored or a part is missing. */
    public DropSession load() {
        String token = prefs.getString(TOKEN, null);
        String deviceId = prefs.getString(DEVICE_ID, null);
        String name = prefs.getString(NAME, null);
        String code = prefs.getString(CODE, null);
        // A partly stored session counts as no session at all.
        if (token == null || deviceId == null || name == null || code == null) {
            return null;
        }
        return new DropSession(token, deviceId, name, code);
    }

    public void save(DropSession session) {
        // commit blocks and returns whether the write landed, so failure surfaces before the
        // caller goes on; address is stored under the device-name key.
        boolean written = prefs.edit()
                .putString(TOKEN, session.authToken)
                .putString(DEVICE_ID, session.deviceId)
                .putString(NAME, session.address)
                .putString(CODE, session.pairingCode)
                .commit();
        if (!written) {
            throw new IllegalStateException("Die Sitzung konnte nicht gespeichert werden.");
        }
    }

    public void clear() {
        if (!prefs.edit().clear().commit()) {
            throw new IllegalStateException("Die Sitzung konnte nicht gelöscht werden.");
        }
    }
}
