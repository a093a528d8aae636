/*
 * Runs when the activity has a context: attaches the fragment host, then restores the fragments
 * saved under FragmentStateProvider.KEY. The restore comes second because addFragment moves each
 * fragment, and that move reads its manager's host.
 */
package unnamed;

import android.os.Bundle;

import de.mellevex.litdrop.MainActivity;

/** When the activity has its context: the fragment manager is attached to the host and gets back its saved fragments. */
public final class FragmentContextListener {
    public final MainActivity activity;

    public FragmentContextListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onContextAvailable(ComponentActivityBase context) {
        activity.fragmentHost.attachHost();
        Bundle saved = activity.savedStateController.registry.consumeRestoredStateForKey(FragmentStateProvider.KEY);
        // The registry returns null when nothing was saved. The manager's own bundle is nested
        // under the same key.
        if (saved != null) {
            ((FragmentHostCallbacks) activity.fragmentHost.host).fragmentManager.restoreSaveState(saved.getBundle(FragmentStateProvider.KEY));
        }
    }
}
