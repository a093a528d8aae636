/*
 * Static wrapper over View.setWindowInsetsAnimationCallback, a platform method added in API 30, so
 * callers must run on API 30 or later.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class ViewCompatStore {
    private ViewCompatStore() {
    }

    /** Sets (null: removes) the view's insets-animation callback. */
    public static void setSavedState(View view, WindowInsetsAnimation.Callback callback) {
        view.setWindowInsetsAnimationCallback(callback);
    }
}
