/*
 * Applies line limits to a node's view when that view is a TextView; style is stored but never
 * read.
 */
package unnamed;

import android.widget.TextView;

/** heightInLines: the text field is at least minLines and at most maxLines high. */
public final class ItemLimitModifier implements Modifier {
    public final ContentScope style;
    public final int minLines;
    public final int maxLines;

    public ItemLimitModifier(ContentScope style, int minLines, int maxLines) {
        this.style = style;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public void applyTo(LayoutNode node) {
        // Any other view, or null, is left unchanged; minLines is set before maxLines.
        if (node.view instanceof TextView) {
            ((TextView) node.view).setMinLines(this.minLines);
            ((TextView) node.view).setMaxLines(this.maxLines);
        }
    }
}
