/*
 * Holds a ComponentFactory and a MediaUtils together as two final references, set once in the
 * constructor.
 */
package unnamed;

public final class ComponentPair {
    public final ComponentFactory first;
    public final MediaUtils second;

    public ComponentPair(ComponentFactory first, MediaUtils second) {
        this.first = first;
        this.second = second;
    }
}
