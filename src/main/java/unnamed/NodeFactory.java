/*
 * Callback that builds a new LayoutNode from an Android Context.
 */
package unnamed;

import android.content.Context;

/** Makes the node that Composer.createNode inserts. */
public interface NodeFactory {
    LayoutNode create(Context context);
}
