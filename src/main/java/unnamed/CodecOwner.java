/*
 * Base for an encoder that tracks its pending codec requests in a plain mutable set and reports
 * failures with a code, a message and a cause.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The encoder whose codec requests are tracked (EncoderImpl): pending requests, and how it reports a failure (1 codec, 0 unknown). */
public abstract class CodecOwner {
    public final Set pending = new HashSet();

    public abstract void reportError(int code, String message, Throwable cause);
}
