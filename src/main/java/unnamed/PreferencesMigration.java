/*
 * Describes one SharedPreferences file to move entries out of, by context, file name and optional
 * key set, and opens the file only when it is first needed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Set;

/** A move of SharedPreferences entries elsewhere: which file, and which keys (null: all). */
public final class PreferencesMigration {
    public final Context context;
    public final String name;
    public final kotlin.Lazy<SharedPreferences> sharedPrefs;
    public final Set<String> keySet;

    public PreferencesMigration(Context context, String name, Set<String> keySet) {
        this.context = context;
        this.name = name;
        this.keySet = keySet;
        // Opened with MODE_PRIVATE; nothing touches the file until sharedPrefs is first read, and
        // Kotlin's default lazy then caches the instance.
        this.sharedPrefs = kotlin.LazyKt.lazy(() -> context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
