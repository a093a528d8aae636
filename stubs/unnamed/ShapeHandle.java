package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Stand-in for Compose's FocusRequester: focuses the view it is attached to and shows the keyboard. */
public final class ShapeHandle {
    View view;

    public void requestFocus() {
        if (view != null && view.requestFocus()) {
            View focused = view.findFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && focused != null) {
                imm.showSoftInput(focused, 0);
            }
        }
    }
}
