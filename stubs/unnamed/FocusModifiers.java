package unnamed;

/** Stand-in for Modifier.focusRequester(...).focusTarget(): the requester can focus this view. */
public final class FocusModifiers {
    private FocusModifiers() {
    }

    public static Modifier focusTarget(Modifier m, ShapeHandle requester) {
        return NodeModifier.add(m, NodeModifier.FOCUS, 0, 0, requester);
    }
}
