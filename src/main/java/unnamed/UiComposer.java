package unnamed;

import android.content.Context;

/** The composer under the name the UI files use; the instance made is a {@link Composer}. */
public class UiComposer extends no1 {
    public UiComposer(Context context, LayoutNode root) {
        super(context, root);
    }
}
