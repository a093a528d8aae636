/*
 * A checked IOException for media data that cannot be parsed. All three factories build the same
 * type with no kind flag, so callers can tell the cases apart only by the message or the cause.
 */
package unnamed;

import java.io.IOException;

/** Media data that cannot be parsed. */
public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The container is malformed. */
    public static ParserException malformed(Throwable cause, String message) {
        return new ParserException(message, cause);
    }

    public static ParserException createForMalformed(String message) {
        return new ParserException(message, null);
    }

    /** The content uses a feature the parser does not support. */
    public static ParserException createForUnsupported(Throwable cause, String message) {
        return new ParserException(message, cause);
    }
}
