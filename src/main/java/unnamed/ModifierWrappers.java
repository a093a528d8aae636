/*
 * Hook for wrapping a text field's modifier chain; wrap returns the very chain it is given, not a
 * copy.
 */
package unnamed;

public final class ModifierWrappers {
    private ModifierWrappers() {
    }

    /**
     * The text field's bring-into-view modifier around the chain: a focused EditText is scrolled
     * into view by Android itself, so the chain stays as it is.
     */
    public static Modifier wrap(Modifier chain) {
        return chain;
    }
}
