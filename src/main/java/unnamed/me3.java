package unnamed;

/** A recomposer-like owner: u is the flow of its states. */
public final class me3 {
    public final og1 u;

    public me3(og1 states) {
        this.u = states;
    }
}
