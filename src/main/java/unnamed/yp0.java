package unnamed;

/** Log level checks. */
public final class yp0 {
    private yp0() {
    }

    public static boolean K(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }
}
