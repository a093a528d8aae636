package unnamed;

/** The shared debug logger: d() gives it, a(tag, message) logs. */
public final class nd2 {
    private static final nd2 INSTANCE = new nd2();

    public static nd2 d() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
