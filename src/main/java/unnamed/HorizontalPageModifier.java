/*
 * A PageModifier with the same pager, offset, text and layout arguments and the last flag fixed to
 * true.
 */
package unnamed;

/** The scroll of a one-line text field. */
public final class HorizontalPageModifier extends PageModifier {
    public HorizontalPageModifier(PanelPager pager, int offsetToFollow, StyledContent text, ValueProvider layoutResult) {
        super(pager, offsetToFollow, text, layoutResult, true);
    }
}
