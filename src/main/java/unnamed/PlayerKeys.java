/*
 * Holds one identity key; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** The composition local that holds the text context menu's provider. */
public final class PlayerKeys {
    public static final Object ACTIVE_PLAYER = new Object();

    private PlayerKeys() {
    }
}
