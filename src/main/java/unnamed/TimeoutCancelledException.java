/*
 * A CancellationException that records whose timer fired, so a catcher can tell its own timeout
 * from an enclosing one; source is transient and skipped by serialization.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** kotlinx's TimeoutCancellationException: source is the scope whose time ran out. */
public final class TimeoutCancelledException extends CancellationException {
    public final transient Object source;

    public TimeoutCancelledException(long timeMillis, Object source) {
        super("Timed out waiting for " + timeMillis + " ms");
        this.source = source;
    }
}
