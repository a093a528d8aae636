package unnamed;

/** Kotlin's CharSequence.isBlank under the name TextBarRenderer.kt uses. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(String text) {
        return StringUtils.isBlank(text);
    }
}
