package unnamed;

/** Stand-in for KeyboardActions(onDone = ...): the other actions are left at their defaults (mask). */
public final class KeyboardActionsSpec implements PanelActions {
    public final Callback onDone;

    public KeyboardActionsSpec(int mask, Callback onDone) {
        this.onDone = (mask & 1) == 0 ? onDone : null;
    }
}
