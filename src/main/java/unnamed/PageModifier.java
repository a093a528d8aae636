/*
 * Stores a text field's pager, the followed offset, the text and the layout provider. When applied
 * to a layout node whose view is a TextView, it switches that view's horizontal scrolling on or
 * off. The other fields are kept for code that reads them.
 */
package unnamed;

import android.widget.TextView;

/**
 * The scroll of a text field (textFieldScroll): sideways for one line, keeping the followed offset
 * in view, or downwards with the lines wrapping at the width.
 */
public abstract class PageModifier implements Modifier {
    public final PanelPager pager;
    public final int offsetToFollow;
    public final StyledContent text;
    public final ValueProvider layoutResult;
    private final boolean horizontal;

    protected PageModifier(PanelPager pager, int offsetToFollow, StyledContent text, ValueProvider layoutResult, boolean horizontal) {
        this.pager = pager;
        this.offsetToFollow = offsetToFollow;
        this.text = text;
        this.layoutResult = layoutResult;
        this.horizontal = horizontal;
    }

    @Override
    public void applyTo(LayoutNode node) {
        // Nodes with other views are left as they are. True keeps the text on one unwrapped line,
        // and false lets it wrap.
        if (node.view instanceof TextView) {
            ((TextView) node.view).setHorizontallyScrolling(this.horizontal);
        }
    }
}
