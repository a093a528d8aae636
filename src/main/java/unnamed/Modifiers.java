/*
 * Exposes the shared empty modifier instance as Companion; the class cannot be instantiated.
 */
package unnamed;

/** Modifier's companion: the empty modifier. */
public final class Modifiers {
    public static final Modifier Companion = EmptyModifier.INSTANCE;

    private Modifiers() {
    }
}
