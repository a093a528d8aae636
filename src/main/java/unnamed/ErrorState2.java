package unnamed;

public final class ErrorState2 extends State {
    public final Throwable cause;

    /**
     * code goes to State; cause keeps the Throwable behind the error.
     */
    public ErrorState2(int code, Throwable cause) {
        super(code);
        this.cause = cause;
    }
}
