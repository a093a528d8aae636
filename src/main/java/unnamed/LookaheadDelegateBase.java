/*
 * Gives every lookahead delegate its own object-to-int table for the alignment lines it finds.
 */
package unnamed;

/** A coordinator's measurement ahead of the real one (LookaheadDelegate): the alignment lines it found. */
public abstract class LookaheadDelegateBase {
    public final ObjectIntTable alignmentLines = new ObjectIntTable();
}
