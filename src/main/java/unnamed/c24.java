package unnamed;

/** Text helpers (kotlin.text). */
public final class c24 {
    private c24() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence R(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean I(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
