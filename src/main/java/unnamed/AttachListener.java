/*
 * One holder per view lives in registry. attach counts its users, and only the first installs the
 * listener, which then replaces insets on every dispatch.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/**
 * The window insets of one view (WindowInsetsHolder), shared by the nodes that read them:
 * the first attach listens for the view's insets, the last one to go stops listening.
 */
public final class AttachListener {
    /**
     * Weak keys let an entry go once its view is no longer reachable elsewhere.
     */
    public static final WeakHashMap<View, AttachListener> registry = new WeakHashMap<>();

    public int attachCount;
    /**
     * Zero on all four sides until the first dispatch.
     */
    public InsetsValue insets = new InsetsValue(0, 0, 0, 0);
    public final Listener listener = new Listener();

    public void attach(View view) {
        if (this.attachCount == 0) {
            view.setOnApplyWindowInsetsListener(this.listener);
            // A view not yet attached gets its request from onViewAttachedToWindow instead.
            if (view.isAttachedToWindow()) {
                view.requestApplyInsets();
            }
            view.addOnAttachStateChangeListener(this.listener);
        }
        this.attachCount++;
    }

    /** Takes the system bars' insets of each dispatch, and asks for them when the view is attached. */
    public final class Listener implements View.OnAttachStateChangeListener, View.OnApplyWindowInsetsListener {
        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
            android.graphics.Insets bars = windowInsets.getInsets(WindowInsets.Type.systemBars());
            // Only the system bars are taken, as left, top, right and bottom; a new InsetsValue
            // replaces the old one each time.
            insets = new InsetsValue(bars.left, bars.top, bars.right, bars.bottom);
            // Returned unconsumed, so the view's children still receive the same insets.
            return windowInsets;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            view.requestApplyInsets();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
}
