/*
 * Each method gets the scope node and the wrapped node it acts on; measure takes packed
 * constraints, and each intrinsic query takes the size along the other axis.
 */
package unnamed;

/** A layout modifier node (LayoutModifierNode): it measures the node it wraps and reports its intrinsics. */
public interface LayoutModifierPolicy {
    MeasureResult measure(LayoutNodeBase scope, LayoutNodeBase wrapped, long constraints);

    int minIntrinsicWidth(LayoutNodeBase scope, LayoutNodeBase wrapped, int height);

    int minIntrinsicHeight(LayoutNodeBase scope, LayoutNodeBase wrapped, int width);

    int maxIntrinsicWidth(LayoutNodeBase scope, LayoutNodeBase wrapped, int height);

    int maxIntrinsicHeight(LayoutNodeBase scope, LayoutNodeBase wrapped, int width);
}
