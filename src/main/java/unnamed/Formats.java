package unnamed;

public final class Formats {
    private Formats() {
    }

    /** The value read as unsigned. */
    public static Object format(long value) {
        return Long.toUnsignedString(value);
    }
}
