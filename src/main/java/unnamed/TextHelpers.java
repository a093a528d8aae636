package unnamed;

/** Text helpers (kotlin.text). */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static CharSequence trim(CharSequence text) {
        return c24.R(text);
    }
}
