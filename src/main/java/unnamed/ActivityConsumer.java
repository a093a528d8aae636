/*
 * On a failed unlock, accept clears the activity's authenticationStarted flag and passes the
 * message, as a String, to the view model's unlock error.
 */
package unnamed;

import de.mellevex.litdrop.MainActivity;

import java.util.function.Consumer;

/** An activity callback with an argument; kind 4: the device unlock failed with this message. */
public final class ActivityConsumer implements Consumer<CharSequence> {
    public final int kind;
    public final MainActivity activity;

    public ActivityConsumer(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(CharSequence message) {
        activity.authenticationStarted = false;
        // String.valueOf turns a null message into the text "null" instead of throwing.
        activity.getAppViewModel().showUnlockError(String.valueOf(message));
    }
}
