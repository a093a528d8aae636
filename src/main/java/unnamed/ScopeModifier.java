/*
 * Sets a minimum width of one em on text views; other views are left untouched, and style is never
 * read.
 */
package unnamed;

import android.widget.TextView;

/** textFieldMinSize: an empty text field stays at least one character wide. */
public final class ScopeModifier implements Modifier {
    public final ContentScope style;

    public ScopeModifier(ContentScope style) {
        this.style = style;
    }

    @Override
    public void applyTo(LayoutNode node) {
        if (node.view instanceof TextView) {
            ((TextView) node.view).setMinEms(1);
        }
    }
}
