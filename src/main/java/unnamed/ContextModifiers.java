/*
 * Holds a helper that returns the modifier chain as given when a requester is attached.
 */
package unnamed;

public final class ContextModifiers {
    private ContextModifiers() {
    }

    /** Attaches the bring-into-view requester; Android does that for a focused EditText, so the chain stays. */
    public static Modifier attach(Modifier chain, PanelContext requester) {
        return chain;
    }
}
