/*
 * Checked exception carrying an ErrorCode detail together with either a message or a wrapped
 * cause.
 */
package unnamed;

public final class UpdateValidationException extends Exception {
    public final ErrorCode detail;

    public UpdateValidationException(ErrorCode detail, String message) {
        super(message);
        this.detail = detail;
    }

    public UpdateValidationException(Exception cause, ErrorCode detail) {
        super(cause);
        this.detail = detail;
    }
}
