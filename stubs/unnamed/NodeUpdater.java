package unnamed;

/** Stand-in for Updater: sets a property of the node being built. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        composer.set(setter, value);
    }

    /** After the key hash: the node's layout starts again from its defaults before the modifier. */
    public static void updateHash(Composer composer) {
        composer.currentNode().resetLayout();
    }

    public static void sync(Composer composer) {
        updateHash(composer);
    }
}
