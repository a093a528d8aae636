/*
 * A checked IOException carrying only a message, used for input failures while extracting.
 */
package unnamed;

import java.io.IOException;

/** An input failure while extracting. */
public final class SeekFailureException extends IOException {
    public SeekFailureException(String message) {
        super(message);
    }
}
