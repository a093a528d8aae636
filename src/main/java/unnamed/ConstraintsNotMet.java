/*
 * Carries the reason code of an unmet constraint check.
 */
package unnamed;

/** Constraints are not met, for the given reason code. */
public final class ConstraintsNotMet {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }
}
