package unnamed;

/** Failure helpers. */
public final class rc3 {
    /** A named recorder option (encoder or capability source) of the camera stand-in. */
    public final String name;

    private rc3() {
        this(null);
    }

    public rc3(String name) {
        this.name = name;
    }

    /** Throws IllegalStateException with the message. */
    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}
