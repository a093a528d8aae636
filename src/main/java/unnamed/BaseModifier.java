package unnamed;

/** The empty modifier (Modifier.Companion) under the name the text field uses. */
public final class BaseModifier {
    public static final EmptyModifier INSTANCE = EmptyModifier.INSTANCE;

    private BaseModifier() {
    }
}
