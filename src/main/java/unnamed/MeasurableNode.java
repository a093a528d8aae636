package unnamed;

/** A placeable that can also be measured ahead (LookaheadCapablePlaceable). */
public abstract class MeasurableNode extends PlaceableBase {
    /** Set while it is placed only to read its alignment lines. */
    public boolean isPlacingForAlignment;
    /** Set while only this node moves, without placing its children. */
    public boolean isShallowPlacing;
}
