/*
 * A RuntimeException that optionally carries a message and a cause; the no-argument form carries
 * neither.
 */
package unnamed;

/** A failure of an undelivered-element handler (kotlinx's UndeliveredElementException), also thrown for an unknown filter. */
public final class ExceptionHolder extends RuntimeException {
    public ExceptionHolder() {
    }

    public ExceptionHolder(String message, Throwable cause) {
        super(message, cause);
    }
}
