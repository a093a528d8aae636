/*
 * An immutable pair of flags; equals is not overridden, and AppPreferences compares the fields one
 * by one.
 */
package unnamed;

/** The stored settings MainActivity acts on: the app lock and push notifications. */
public final class AppSettings {
    public final boolean lockEnabled;
    public final boolean notificationsEnabled;

    public AppSettings(boolean lockEnabled, boolean notificationsEnabled) {
        this.lockEnabled = lockEnabled;
        this.notificationsEnabled = notificationsEnabled;
    }
}
