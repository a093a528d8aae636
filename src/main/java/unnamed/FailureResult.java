package unnamed;

/** ui3 under its plain name. */
public final class FailureResult extends ui3 {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
