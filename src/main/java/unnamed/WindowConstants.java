package unnamed;

public final class WindowConstants {
    /** A popup inherits the secure flag of its parent window unless told otherwise. */
    public static final WindowPolicy defaultPolicy = SecureMode.Inherit;

    private WindowConstants() {
    }
}
