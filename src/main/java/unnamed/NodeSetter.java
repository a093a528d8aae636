/*
 * Callback that applies one value to a property of a layout node.
 */
package unnamed;

/** Sets one property of the current node (Composer.set). */
public interface NodeSetter {
    void set(LayoutNode node, Object value);
}
