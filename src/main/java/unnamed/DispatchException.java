/*
 * Unchecked wrapper whose wrapped field and getCause both hold the same throwable passed in.
 */
package unnamed;

/** Thrown when a dispatcher failed; wrapped is the real cause. */
public final class DispatchException extends RuntimeException {
    public final Throwable wrapped;

    public DispatchException(Throwable wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }
}
