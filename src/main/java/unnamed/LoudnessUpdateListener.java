package unnamed;

import android.media.LoudnessCodecController;

/** Takes the platform's loudness parameters for each codec as they come (the default listener). */
public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
}
