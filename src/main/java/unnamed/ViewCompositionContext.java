/*
 * Reads a composition context stored on a view as a tag.
 */
package unnamed;

/** The composition context kept on a view. */
public final class ViewCompositionContext {
    private ViewCompositionContext() {
    }

    public static Object a(android.view.View view) {
        // View.getTag with a resource id returns null when nothing was stored under that id.
        return view.getTag(2131361860);
    }
}
