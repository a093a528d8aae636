package unnamed;

import android.view.View;

public final class ViewOwners {
    private ViewOwners() {
    }

    /** Sets (null: removes) the view's window-insets listener. */
    public static void setOwner(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
