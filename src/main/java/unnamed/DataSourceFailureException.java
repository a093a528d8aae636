/*
 * An IOException carrying only a message, for input read failures.
 */
package unnamed;

import java.io.IOException;

/** An input failure while extracting. */
public final class DataSourceFailureException extends IOException {
    public DataSourceFailureException(String message) {
        super(message);
    }
}
