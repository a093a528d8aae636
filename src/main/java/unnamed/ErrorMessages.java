package unnamed;

/** Kotlin's String plus for message texts: a null detail reads "null". */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String format(String prefix, String detail) {
        return TextJoiner.join(prefix, detail);
    }
}
