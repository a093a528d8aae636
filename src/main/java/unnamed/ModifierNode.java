package unnamed;

/** The node a ModifierNodeElement makes (Modifier.Node). */
public abstract class ModifierNode extends NodeElement {
}
