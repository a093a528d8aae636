/*
 * A modifier that, when applied, marks the node's view and all its descendants as not important
 * for accessibility.
 */
package unnamed;

import android.view.View;

/** Modifier.clearAndSetSemantics {}: the node and its children are hidden from accessibility. */
public final class ClearSemanticsElement implements Modifier {
    @Override
    public void applyTo(LayoutNode node) {
        node.view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
}
