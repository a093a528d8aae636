/*
 * Only the orientation is stored; equals is not overridden, so two keys compare by identity.
 */
package unnamed;

/** An alignment line (e.g. a text baseline); horizontal lines hold a y position. */
public final class AlignmentLineKey implements MeasureInput {
    public final boolean horizontal;

    public AlignmentLineKey(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
