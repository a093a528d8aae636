/*
 * Bundles what fragments need from the activity. The activity also serves as the context, the
 * Handler posts to the main thread, and each host creates its own FragmentManager.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import de.mellevex.litdrop.MainActivity;

/** What fragments are hosted by: the activity, its context and main-thread handler, and the fragment manager. */
public final class FragmentHostCallbacks {
    public final MainActivity activity;
    public final Context context;
    public final Handler handler;
    public final FragmentManager fragmentManager = new FragmentManager();

    public FragmentHostCallbacks(MainActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
