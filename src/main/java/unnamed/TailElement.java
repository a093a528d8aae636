package unnamed;

/** The last node of a tree node's modifier chain. */
public final class TailElement extends ElementNode {
}
