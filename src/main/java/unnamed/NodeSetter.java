package unnamed;

/** Sets one property of the current node (no1.set). */
public interface NodeSetter {
    void set(LayoutNode node, Object value);
}
