package unnamed;

import android.view.View;
import android.view.Window;

/** androidx.core WindowCompat.setDecorFitsSystemWindows for API 35 and API 30. */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static void setFitsApi35(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    @SuppressWarnings("deprecation")
    public static void setFitsApi30(Window window, boolean decorFitsSystemWindows) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE : flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    /** Marks the view important for content capture (ViewCompat, API 30+). */
    public static void prepareContentCapture(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
