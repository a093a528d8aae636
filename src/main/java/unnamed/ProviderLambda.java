/*
 * Exposes a PanelState's layoutResult as a ValueProvider.
 */
package unnamed;

/** Kind 15: the text field's last text layout, for its scroll modifiers. */
public final class ProviderLambda implements ValueProvider {
    public final int kind;
    public final PanelState state;

    public ProviderLambda(int kind, PanelState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object get() {
        // Reads the field on every call, so callers get its latest value; kind does not affect the
        // result.
        return this.state.layoutResult;
    }
}
