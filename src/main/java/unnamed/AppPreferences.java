/*
 * Mirrors two boolean keys into a StateCell: the constructor reads them once, and the change
 * listener re-reads both whenever any key changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings in "litdrop_preferences"; state follows every write to them, so the
 * app lock and push settings MainActivity reads are always the stored ones.
 */
public final class AppPreferences {
    public final SharedPreferences prefs;
    public final StateCell state;
    /**
     * Held in a field because SharedPreferences keeps only weak references to its listeners.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> reload();

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("litdrop_preferences", Context.MODE_PRIVATE);
        state = new StateCell(read());
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    private AppSettings read() {
        // A missing key reads as false.
        return new AppSettings(prefs.getBoolean("app_lock_enabled", false), prefs.getBoolean("push_enabled", false));
    }

    public void reload() {
        AppSettings stored = read();
        AppSettings shown = (AppSettings) state.getValue();
        // state is set only when a flag differs, so writes to other keys leave it untouched.
        if (shown.lockEnabled != stored.lockEnabled || shown.notificationsEnabled != stored.notificationsEnabled) {
            state.setValue(stored);
        }
    }
}
