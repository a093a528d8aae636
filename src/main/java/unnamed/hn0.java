package unnamed;

/** String concatenation as Kotlin does it (null becomes "null"). */
public final class hn0 {
    private hn0() {
    }

    public static String e(String first, Object second) {
        return first + second;
    }
}
