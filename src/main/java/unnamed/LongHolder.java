/*
 * A single public mutable long, starting at zero, that lambdas can share and update.
 */
package unnamed;

/** A mutable long (Ref.LongRef). */
public final class LongHolder {
    public long value;
}
