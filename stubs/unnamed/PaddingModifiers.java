package unnamed;

/** Stand-in for Modifier.padding(horizontal, vertical); mask bits 1 and 2 leave them at 0. */
public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    public static Modifier padding(Modifier m, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0f : horizontal;
        float v = (mask & 2) != 0 ? 0f : vertical;
        return ViewModifier.padding(m == null ? EmptyModifier.INSTANCE : m, h, v, h, v);
    }
}
