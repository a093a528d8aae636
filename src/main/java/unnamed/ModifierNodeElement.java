/*
 * Abstract modifier element with two steps: create makes the node once, and update later pushes
 * new values into that existing node.
 */
package unnamed;

/**
 * A modifier element that makes a modifier node for the layout node and later updates it with
 * new values (ModifierNodeElement); equal elements keep their node as it is.
 */
public abstract class ModifierNodeElement implements Modifier {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
