/*
 * On a successful unlock, run clears the activity's authenticationStarted flag and only then asks
 * the activity's view model to unlock, whatever value kind holds.
 */
package unnamed;

import de.mellevex.litdrop.MainActivity;

/** An activity callback without argument; kind 5: the device unlock succeeded. */
public final class ActivityAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.authenticationStarted = false;
        activity.getAppViewModel().unlock();
    }
}
