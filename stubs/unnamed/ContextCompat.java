package unnamed;

import android.content.Context;

/** Stand-in for ContextCompat.checkSelfPermission: 0 granted, -1 denied. */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // androidx's ContextCompat rejects a null permission first; this stub does not check for
        // null.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
