/*
 * When run, it calls startDeviceUnlock on the held MainActivity, whatever value kind holds; the
 * activity is kept by a strong reference.
 */
package unnamed;

import de.mellevex.litdrop.MainActivity;

/** Work the activity posts to its window; kind 2: start the device unlock. */
public final class ActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startDeviceUnlock();
    }
}
