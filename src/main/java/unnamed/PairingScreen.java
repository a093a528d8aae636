/*
 * Singleton destination; the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

/** Name and shared code. */
public final class PairingScreen extends Screen {
    public static final PairingScreen INSTANCE = new PairingScreen();

    private PairingScreen() {
    }
}
