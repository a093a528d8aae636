/*
 * A checked IOException that carries only a message and is thrown for read failures.
 */
package unnamed;

import java.io.IOException;

/** An input failure while extracting. */
public final class ReadFailureException extends IOException {
    public ReadFailureException(String message) {
        super(message);
    }
}
