package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

/** Stand-in for a column's measure policy: vertical, children spaced and aligned. */
public final class ColumnMeasurePolicy implements LayoutPolicy {
    public final SpacedArrangement arrangement;
    public final HorizontalAlignment alignment;

    public ColumnMeasurePolicy(SpacedArrangement arrangement, HorizontalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public void applyTo(LayoutNode node) {
        LinearLayout layout = (LinearLayout) node.group;
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(alignment.gravity);
        // Spacing becomes a LinearLayout divider between children instead of being measured as a
        // Compose column does.
        GradientDrawable gap = new GradientDrawable();
        gap.setSize(0, node.px(arrangement.space));
        layout.setDividerDrawable(gap);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
