package unnamed;

import android.content.Context;

/** Stand-in for PermissionChecker.checkSelfPermission: 0 granted, -1 denied. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Only 0 or -1 comes back, since only ContextCompat is asked; androidx's PermissionChecker
        // also checks app ops and can return -2.
        return ContextCompat.checkSelfPermission(context, permission) == 0 ? 0 : -1;
    }
}
