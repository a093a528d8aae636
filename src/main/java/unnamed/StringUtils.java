/*
 * Holds a null-tolerant blank check, Kotlin's trim, a five-part concatenation and a close that
 * passes exceptions through.
 */
package unnamed;

/** Kotlin's text helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        // Null counts as blank. Otherwise the first character that is not Java whitespace ends the
        // loop with false, so "" and " \t" are blank but " a" is not.
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static String concatIndex(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    /** Closes, throwing whatever close throws. */
    public static void closeSafely(AutoCloseable closeable) throws Exception {
        // Nothing is caught here: an exception from close reaches the caller.
        closeable.close();
    }
}
