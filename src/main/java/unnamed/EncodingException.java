/*
 * An unchecked exception for a value that could not be encoded, wrapping the cause.
 */
package unnamed;

/** A value could not be encoded. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
