/*
 * One shared instance that writes to the platform log at debug level under the given tag.
 */
package unnamed;

/** The shared debug logger: d() gives it, a(tag, message) logs. */
public final class DebugLogger {
    private static final DebugLogger INSTANCE = new DebugLogger();

    public static DebugLogger d() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
