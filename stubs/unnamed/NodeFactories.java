package unnamed;

/** Stand-in for ComposeUiNode.Constructor: a layout node whose measure policy sets out its children. */
public final class NodeFactories {
    public static final NodeFactory LAYOUT_NODE = Ui.COLUMN;

    private NodeFactories() {
    }
}
