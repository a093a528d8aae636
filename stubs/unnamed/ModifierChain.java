package unnamed;

/** Stand-in: Modifier under its third name; every modifier made here is one, so it is all three. */
public interface ModifierChain extends UiModifier {
}
