package unnamed;

/** Modifier.materialize under the name the text bar uses: MediaUtils.rememberModifier. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return (UiModifier) MediaUtils.rememberModifier(composer, modifier);
    }
}
