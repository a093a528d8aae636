package unnamed;

/** Constraints are not met, for the given reason code. */
public final class bl0 {
    public final int reason;

    public bl0(int reason) {
        this.reason = reason;
    }
}
