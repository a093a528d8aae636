package unnamed;

import android.view.inputmethod.EditorInfo;

/**
 * Stand-in for KeyboardOptions; mask holds Kotlin's default-argument bits. The one option the
 * code passes (bit 3 clear) is the IME action Done.
 */
public final class KeyboardSettings implements PanelNavigator {
    public final int imeAction;

    public KeyboardSettings(int mask) {
        this.imeAction = (mask & 8) == 0 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED;
    }
}
