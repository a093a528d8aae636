/*
 * An IOException with just a message, raised when extraction input fails.
 */
package unnamed;

import java.io.IOException;

/** An input failure while extracting. */
public final class DecodeFailureException extends IOException {
    public DecodeFailureException(String message) {
        super(message);
    }
}
