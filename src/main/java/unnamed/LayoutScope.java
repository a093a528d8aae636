package unnamed;

/** The layout scope a NodeElementKey node belongs to. */
public interface LayoutScope {
}
