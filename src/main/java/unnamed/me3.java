package unnamed;

/** A recomposer-like owner: u is the flow of its states. */
public final class me3 {
    public final Flow u;

    public me3(Flow states) {
        this.u = states;
    }
}
