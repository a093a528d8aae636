package unnamed;

/** Kotlin's String plus: a null second part reads "null". */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
