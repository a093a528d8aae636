/*
 * Builds the Bundle that saves the activity's fragments: it lowers fragments until nothing more
 * changes, sends ON_STOP to the activity lifecycle, then stores the fragment manager's saved state
 * under KEY.
 */
package unnamed;

import android.os.Bundle;

import de.mellevex.litdrop.MainActivity;

import java.util.function.Supplier;

/** Saves the activity's fragments: started ones go down to CREATED first, and the fragment lifecycle gets ON_STOP. */
public final class FragmentStateProvider implements Supplier<Bundle> {
    /**
     * Bundle key under which get stores the fragment manager's state.
     */
    public static final String KEY = "android:support:fragments";
    public final MainActivity activity;

    public FragmentStateProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle get() {
        FragmentManager fragmentManager = ((FragmentHostCallbacks) activity.fragmentHost.host).fragmentManager;
        //noinspection StatementWithEmptyBody
        while (MainActivity.downgradeStartedFragments(fragmentManager)) {
        }
        activity.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        Bundle outState = new Bundle();
        Bundle fragments = fragmentManager.saveAllState();
        // saveAllState may return null, and the Bundle is then returned empty, without KEY.
        if (fragments != null) {
            outState.putBundle(KEY, fragments);
        }
        return outState;
    }
}
