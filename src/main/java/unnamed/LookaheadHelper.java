/*
 * Lookahead delegate that records only the measure wrapper it belongs to, beside the inherited
 * alignment-line table.
 */
package unnamed;

/** The lookahead delegate of a layout-modifier coordinator. */
public final class LookaheadHelper extends LookaheadDelegateBase {
    public final MeasureWrapper coordinator;

    public LookaheadHelper(MeasureWrapper coordinator) {
        this.coordinator = coordinator;
    }
}
