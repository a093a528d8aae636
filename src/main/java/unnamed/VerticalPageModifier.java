/*
 * A PageModifier whose last constructor argument is fixed to false; the other arguments pass
 * through unchanged.
 */
package unnamed;

/** The scroll of a text field of several lines. */
public final class VerticalPageModifier extends PageModifier {
    public VerticalPageModifier(PanelPager pager, int offsetToFollow, StyledContent text, ValueProvider layoutResult) {
        super(pager, offsetToFollow, text, layoutResult, false);
    }
}
