package unnamed;

/** A layout node as the subcompose layout sees it: E0 is its modifier node chain. */
public final class m52 {
    public final NodeChain E0;

    public m52(NodeChain chain) {
        this.E0 = chain;
    }
}
