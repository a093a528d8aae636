/*
 * Handles the answer to a permission request on the main activity.
 */
package unnamed;

import de.mellevex.litdrop.MainActivity;

/** A result delivered to code written as a lambda; kind 29: the notification permission answer. */
public class ResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResult(Object result) {
        // The cast fails with ClassCastException if target is not a MainActivity; kind is not
        // consulted.
        MainActivity activity = (MainActivity) target;
        // Asked for by the push switch: granted turns push on, refused tells how to allow it.
        if (Boolean.TRUE.equals(result)) {
            activity.getAppViewModel().setPushEnabled(true);
        } else {
            activity.getAppViewModel().showMessage("Bitte Benachrichtigungen für LitDrop in den Android-Einstellungen erlauben.");
        }
    }
}
