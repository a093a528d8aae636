/*
 * Checked, as an IOException, so callers must catch or declare it.
 */
package unnamed;

import java.io.IOException;

/** An input failure while extracting. */
public final class InputStateException extends IOException {
    public InputStateException(String message) {
        super(message);
    }
}
