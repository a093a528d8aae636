/*
 * INSTANCE is the one settings screen object, shared by everyone.
 */
package unnamed;

/** App lock, push, update check, unpair. */
public final class SettingsScreen extends Screen {
    public static final SettingsScreen INSTANCE = new SettingsScreen();

    private SettingsScreen() {
    }
}
