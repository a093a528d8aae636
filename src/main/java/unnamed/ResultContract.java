/*
 * Base for contracts that build the Intent for a request and turn the returned Intent and result
 * code back into a value; the constants are the androidx keys for permission requests.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** What an activity result is asked with and read as (ActivityResultContract). */
public abstract class ResultContract {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public abstract Intent createIntent(Context context, Object input);

    /** The result when it is known without asking, or null to ask. */
    public Object getSynchronousResult(Context context, Object input) {
        // Returning null sends every request through createIntent and parseResult unless a
        // subclass overrides this.
        return null;
    }

    /**
     * Receives the returned Intent together with the activity result code.
     */
    public abstract Object parseResult(Intent intent, int resultCode);
}
