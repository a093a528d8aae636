package unnamed;

/** Invariants.fail under the name the layout code uses. */
public final class InternalErrors extends Invariants {
    private InternalErrors() {
    }
}
