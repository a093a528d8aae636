/*
 * format("a", 1, "b", 2, "c") yields a builder holding "a1b2c", still open for further appends.
 */
package unnamed;

/** String concatenation outline: a, b, c, d, e into a builder. */
public final class StringFormat {
    private StringFormat() {
    }

    public static StringBuilder format(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
