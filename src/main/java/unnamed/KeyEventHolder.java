/*
 * Wraps one platform key event in a final field set at construction.
 */
package unnamed;

import android.view.KeyEvent;

/** Compose's KeyEvent: the platform key event. */
public final class KeyEventHolder {
    public final KeyEvent event;

    public KeyEventHolder(KeyEvent event) {
        this.event = event;
    }
}
