package unnamed;

import android.content.Context;

/** Stand-in for PermissionChecker.checkSelfPermission: 0 granted, -1 denied. */
public final class y80 {
    private y80() {
    }

    public static int h(Context context, String permission) {
        return d02.l(context, permission) == 0 ? 0 : -1;
    }
}
