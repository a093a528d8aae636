package unnamed;

/** The state a NodeElementKey node follows. */
public interface ElementState {
}
