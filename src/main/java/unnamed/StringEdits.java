package unnamed;

/** Kotlin's String helpers. */
public final class StringEdits {
    private StringEdits() {
    }

    public static boolean isBlank(String text) {
        return StringChecks.isBlank(text);
    }

    /** The first count characters (all of text when shorter). */
    public static String take(String text, int count) {
        return kotlin.text.StringsKt.take(text, count);
    }
}
