/*
 * A mutable box through which an extractor passes a position back.
 */
package unnamed;

/** Where an extractor asks the input to continue from. */
public final class PositionHolder {
    public long position;
}
