package unnamed;

import android.content.Context;

/** SharedPreferences files. */
public final class PreferencesFiles {
    private PreferencesFiles() {
    }

    /** Deletes the named preferences file; false when it could not be deleted. */
    public static boolean delete(Context context, String name) {
        return context.deleteSharedPreferences(name);
    }
}
