/*
 * Reads and writes the update-related keys in the app's private SharedPreferences file.
 * skipVersion records the version to skip and reports its outcome as a value, never by throwing,
 * so callers check the result instead of catching.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Unit;

/**
 * The stored update preferences: "last_update_check" (when the automatic check last ran) and
 * "ignored_update" (the version the user chose to skip).
 */
public final class UpdatePrefs {
    public final SharedPreferences preferences;

    public UpdatePrefs(Context context) {
        // MODE_PRIVATE limits the file to this app; readers of these keys must open the same file
        // name.
        this.preferences = context.getSharedPreferences("litdrop_preferences", Context.MODE_PRIVATE);
    }

    /** Stores the skipped version; the result is the unit value, or the failure for checkResult. */
    public Object skipVersion(String version) {
        try {
            // commit writes synchronously and returns false when the write fails, which is turned
            // into an exception here; it blocks the calling thread until the write is done.
            if (!preferences.edit().putString("ignored_update", version).commit()) {
                throw new IllegalStateException("Die übersprungene Version konnte nicht gespeichert werden.");
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            return new FailureResult(error);
        }
    }
}
