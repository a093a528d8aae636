/*
 * Checked IOException subtype that carries only a message, so any handler for IOException also
 * catches it.
 */
package unnamed;

import java.io.IOException;

/** An input failure while extracting. */
public final class LoadFailureException extends IOException {
    public LoadFailureException(String message) {
        super(message);
    }
}
