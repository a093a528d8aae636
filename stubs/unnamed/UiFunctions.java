package unnamed;

import android.graphics.drawable.ColorDrawable;

/** Stand-in for Modifier.background(color, shape) and the rectangle shape; alignment lines of a node. */
public final class UiFunctions {
    public static final Shape RECTANGLE = ColorDrawable::new;

    private UiFunctions() {
    }

    public static Modifier background(Modifier m, long color, Shape shape) {
        return m.then(new Modifier() {
            @Override
            public void applyTo(LayoutNode node) {
                node.view.setBackground(shape.fill(ColorValues.argb(color)));
            }
        });
    }

    /**
     * An alignment line of the node it wraps, moved by where that node sits; Integer.MIN_VALUE
     * when there is none.
     */
    public static int alignmentLineOf(LayoutNodeBase node, AlignmentLineKey line) {
        LayoutNodeBase inner = node.wrapped;
        int value = inner == null ? Integer.MIN_VALUE : inner.calculateAlignmentLine(line);
        if (value == Integer.MIN_VALUE) {
            return value;
        }
        return value + (line.horizontal ? (int) inner.position : (int) (inner.position >> 32));
    }
}
