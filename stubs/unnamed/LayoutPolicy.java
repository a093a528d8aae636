package unnamed;

/** Stand-in for a MeasurePolicy: how a layout node's view places its children. */
public interface LayoutPolicy {
    void applyTo(LayoutNode node);
}
