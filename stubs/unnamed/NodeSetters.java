/*
 * Each setter only stores a value on the node, except the policy and modifier setters, which lay
 * the view out at once.
 */
package unnamed;

/** Stand-in for ComposeUiNode's setters (two names each): measure policy, locals, key hash, modifier. */
public final class NodeSetters {
    /**
     * Lays the node out as soon as the policy is set, unlike Compose, where setting it only asks
     * for a later remeasure.
     */
    public static final NodeSetter MEASURE_POLICY = (node, value) -> {
        node.policy = value;
        ((LayoutPolicy) value).applyTo(node);
    };
    public static final NodeSetter LOCALS = (node, value) -> node.locals = value;
    public static final NodeSetter COMPOSITE_KEY_HASH = (node, value) -> node.extra = value;
    public static final NodeSetter MODIFIER = (node, value) -> {
        ((Modifier) value).applyTo(node);
        node.applyLayout();
    };
    public static final NodeSetter SET_MEASURE_POLICY = MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = LOCALS;
    public static final NodeSetter SET_COMPOSITE_KEY = COMPOSITE_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = MODIFIER;

    private NodeSetters() {
    }
}
