/*
 * Unchecked, so callers need not declare it despite the throws clauses; it holds only a message.
 */
package unnamed;

/** A failed EGL or GL call. */
public final class GlException extends RuntimeException {
    public GlException(String message) {
        super(message);
    }
}
