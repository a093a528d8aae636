package unnamed;

/** Stand-in for ComposeUiNode.Companion. */
public final class NodeFactoryHolder {
    public static final NodeFactoryHolder COMPANION = new NodeFactoryHolder();

    public final NodeFactory constructor = NodeFactories.LAYOUT_NODE;

    private NodeFactoryHolder() {
    }
}
