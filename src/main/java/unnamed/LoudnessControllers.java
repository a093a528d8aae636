/*
 * Builds a LoudnessCodecController for an audio session. Its update callbacks run on AsyncTask's
 * serial executor, one at a time, in the order they are submitted.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.os.AsyncTask;

/** Makes the platform's loudness controller for an audio session (API 35). */
public final class LoudnessControllers {
    private LoudnessControllers() {
    }

    public static LoudnessCodecController create(int sessionId, LoudnessUpdateListener listener) {
        return LoudnessCodecController.create(sessionId, AsyncTask.SERIAL_EXECUTOR, listener);
    }
}
