/*
 * Concatenation helpers for three strings or an int with text; the first two delegate to Utils.
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    /** prefix + value + suffix. */
    public static String surround(String prefix, String value, String suffix) {
        return Utils.concat3(prefix, value, suffix);
    }

    /**
     * The arguments reach concatWithInt in the same order, value first.
     */
    public static String surroundInt(int value, String prefix, String suffix) {
        return Utils.concatWithInt(value, prefix, suffix);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * For example, append("n", 3) gives "n3".
     */
    public static String append(String text, int value) {
        return text + value;
    }
}
