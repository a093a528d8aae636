/*
 * Keeps the Flow passed in as u, fixed at construction.
 */
package unnamed;

/** A recomposer-like owner: u is the flow of its states. */
public final class RecomposerOwner {
    public final Flow u;

    public RecomposerOwner(Flow states) {
        this.u = states;
    }
}
