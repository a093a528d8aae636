/*
 * Connects an activity to composition: setContent makes a root view and a composer, registers the
 * root in a shared list and runs a first pass. Any state change calls invalidate, which posts one
 * recompose per root to the main thread. The pending flag folds repeated changes made before a
 * pass into a single posted pass.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * setContent for an activity: a root view in the window, a composer over it, and a pass of the
 * content now and again on the main thread after every state change ({@link #invalidate}).
 */
public final class ContentSetter {
    private static final ArrayList<ContentSetter> ROOTS = new ArrayList<>();
    /**
     * One shared Runnable, so every setContent call hands StateCell.observeAll the same instance.
     */
    private static final Runnable INVALIDATE = ContentSetter::invalidate;

    public final Activity activity;
    public final Composer composer;
    public final Object content;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicBoolean pending = new AtomicBoolean();

    private ContentSetter(Activity activity, Composer composer, Object content) {
        this.activity = activity;
        this.composer = composer;
        this.content = content;
    }

    public static void setContent(Activity activity, ComposableBlock content) {
        FrameLayout rootView = new FrameLayout(activity);
        Composer composer = new Composer(activity, new LayoutNode(rootView, rootView));
        activity.setContentView(rootView);
        ContentSetter root = new ContentSetter(activity, composer, content);
        // Under the lock, the activity's earlier root and the roots of destroyed activities are
        // dropped before the new one is added, so no later pass runs for them.
        synchronized (ROOTS) {
            // a root of another application instance is left over from an earlier run in this process
            ROOTS.removeIf(r -> r.activity == activity || r.activity.isDestroyed() || r.activity.getApplication() != activity.getApplication());
            ROOTS.add(root);
        }
        // collectAsState: a change of any state cell runs the contents again
        StateCell.observeAll(INVALIDATE);
        composer.compose(content);
    }

    /** A state that content reads has changed: every content runs again on the main thread. */
    public static void invalidate() {
        synchronized (ROOTS) {
            for (ContentSetter root : ROOTS) {
                if (root.pending.compareAndSet(false, true)) {
                    root.main.post(root::recompose);
                }
            }
        }
    }

    private void recompose() {
        // pending is cleared before the pass, so a change made during the pass posts another pass
        // and is not lost.
        pending.set(false);
        // A destroyed activity's root stays in the list but is skipped until a later setContent
        // removes it.
        if (!activity.isDestroyed()) {
            composer.compose(content);
        }
    }
}
