/*
 * Reports scroll-related floats for a ScrollHost, chosen by kind. Each value is read from the
 * host's current state when get is called.
 */
package unnamed;

public final class SizeProvider implements ValueProvider {
    public final int kind;
    public final ScrollHost owner;

    public SizeProvider(ScrollHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ScrollHost owner = this.owner;
        switch (kind) {
            case 0: {
                DateState dateState = owner.stateHolder.state;
                // Kind 0 is the first item index times 500 plus the item offset; index 3 with
                // offset 120 gives 1620.
                float position = (dateState.scrollPosition.index.getIntValue() * 500 + dateState.scrollPosition.offset.getIntValue());

                return position;
            }
            case 1: {
                DateState dateState = owner.stateHolder.state;
                float value = dateState.scrollPosition.index.getIntValue() * 500 + dateState.scrollPosition.offset.getIntValue();
                // Kind 1 adds 100 when hasMore reports true, so the same position gives 1720.
                if (dateState.hasMore()) {
                    value += 100.0F;
                }

                return value;
            }
            default: {
                DateState dateState = owner.stateHolder.state;
                int viewport;
                // The viewport size packs width in the high 32 bits and height in the low 32, and
                // orientation picks the main axis.
                if (dateState.getLayoutInfo().orientation == LayoutOrientation.Vertical) {
                    viewport = (int) (dateState.getLayoutInfo().getViewportSize() & 4294967295L);
                } else {
                    viewport = (int) (dateState.getLayoutInfo().getViewportSize() >> 32);
                }

                DateState latest = owner.stateHolder.state;
                // The viewport grows by the before-padding and shrinks by the after-padding: 800,
                // 16 and 24 give 800 + 16 − 24 = 792.
                return (float)(viewport - (-latest.getLayoutInfo().beforeContentPadding + latest.getLayoutInfo().afterContentPadding));
            }
        }
    }
}
