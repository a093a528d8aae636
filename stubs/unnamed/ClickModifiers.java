package unnamed;

/** Stand-in for Modifier.clickable and padding(horizontal, vertical). */
public final class ClickModifiers {
    private ClickModifiers() {
    }

    /** clickable(enabled, label, onClick); mask bit 1 leaves enabled at its default, true. */
    public static Modifier clickable(Modifier m, boolean enabled, String label, ValueProvider onClick, int mask) {
        // When disabled, this stub drops the element; Compose keeps a disabled clickable.
        if ((mask & 1) == 0 && !enabled) {
            return m.then(EmptyModifier.INSTANCE);
        }
        return ViewModifier.clickable(m, onClick);
    }

    public static Modifier padding(Modifier m, float horizontal, float vertical) {
        return ViewModifier.padding(m, horizontal, vertical, horizontal, vertical);
    }
}
