package unnamed;

/** Modifier.materialize under the name the text bar uses: MediaUtils.rememberModifier. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return MediaUtils.rememberModifier(composer, modifier);
    }
}
