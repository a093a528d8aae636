package unnamed;

import android.content.Context;

/** The composer under its third name; it is the class ContentSetter makes, so it is all three. */
public final class Composer extends UiComposer {
    public Composer(Context context, LayoutNode root) {
        super(context, root);
    }
}
