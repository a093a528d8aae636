package unnamed;

import android.content.Context;

/** Makes the node that no1.createNode inserts. */
public interface NodeFactory {
    LayoutNode create(Context context);
}
