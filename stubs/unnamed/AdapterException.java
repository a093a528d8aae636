package unnamed;

/** Stand-in for CameraUseCaseAdapter.CameraException. */
public final class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
