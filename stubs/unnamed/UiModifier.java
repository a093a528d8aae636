package unnamed;

/** Stand-in: Modifier under the name the UI files use. */
public interface UiModifier extends Modifier {
}
