/*
 * Layout wrapper that sends measuring and the four intrinsic queries to a LayoutModifierPolicy,
 * passing itself and its wrapped node. measure records the constraints, stores the policy's result
 * and returns the wrapper. placeAt places the wrapper and then places children through that stored
 * result. A LookaheadHelper, made when the node already has a lookahead root or on request,
 * supplies alignment lines. A policy whose node carries kind bit 512 is refused both at
 * construction and in updatePolicy.
 */
package unnamed;

public final class MeasureWrapper extends LayoutNodeBase {
    /**
     * Set when a lookahead root existed at construction or after ensureLookaheadDelegate; null
     * otherwise.
     */
    public LookaheadHelper intrinsicsHelper;
    public LayoutModifierPolicy measurePolicy;
    public static final PaintHandle DEBUG_BOUNDS_PAINT;

    public MeasureWrapper(TreeNode layoutNode, LayoutModifierPolicy measurePolicy) {
        super(layoutNode);
        this.measurePolicy = measurePolicy;
        this.intrinsicsHelper = layoutNode.lookaheadRoot != null ? new LookaheadHelper(this) : null;
        if ((((NodeElement)measurePolicy).node.kindSet & 512) != 0) {
            Invariants.fail();
            throw null;
        }
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        LayoutModifierPolicy policy = this.measurePolicy;
        LayoutNodeBase wrapped = this.wrapped;
        // getClass fails at once on a null wrapped node, before the policy is asked.
        wrapped.getClass();
        return policy.minIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLineKey alignmentLine) {
        // With a helper, lines come only from its table, and a line it lacks yields
        // Integer.MIN_VALUE. Without a helper the shared lookup is used.
        LookaheadDelegateBase lookahead = this.intrinsicsHelper;
        if (lookahead != null) {
            ObjectIntTable lines = lookahead.alignmentLines;
            int index = lines.indexOf(alignmentLine);
            if (index >= 0) {
                return lines.values[index];
            }
            return Integer.MIN_VALUE;
        } else {
            return UiFunctions.alignmentLineOf(this, alignmentLine);
        }
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        LayoutModifierPolicy policy = this.measurePolicy;
        LayoutNodeBase wrapped = this.wrapped;
        wrapped.getClass();
        return policy.minIntrinsicHeight(this, wrapped, width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        LayoutModifierPolicy policy = this.measurePolicy;
        LayoutNodeBase wrapped = this.wrapped;
        wrapped.getClass();
        return policy.maxIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        LayoutModifierPolicy policy = this.measurePolicy;
        LayoutNodeBase wrapped = this.wrapped;
        wrapped.getClass();
        return policy.maxIntrinsicHeight(this, wrapped, width);
    }

    @Override
    public final void placeAt(long position, float zIndex, Callback layerBlock) {
        this.placeSelf(position, zIndex, layerBlock);
        // Shallow placing stops once the node's own position is set, and children are not placed.
        if (!this.isShallowPlacing) {
            this.onPlaced();
            MeasurableNode wrapped = this.wrapped;
            wrapped.getClass();
            // While children are placed, the wrapped node takes this node's alignment-placing
            // flag, and it gets its own value back afterwards.
            boolean wasPlacingForAlignment = wrapped.isPlacingForAlignment;
            wrapped.isPlacingForAlignment = this.isPlacingForAlignment;
            this.getMeasureResult().placeChildren();
            wrapped.isPlacingForAlignment = wasPlacingForAlignment;
        }
    }

    @Override
    public final NodeElement getTail() {
        return ((NodeElement) this.measurePolicy).node;
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (this.intrinsicsHelper == null) {
            this.intrinsicsHelper = new LookaheadHelper(this);
        }
    }

    @Override
    public final LookaheadDelegateBase getLookaheadDelegate() {
        return this.intrinsicsHelper;
    }

    public final void updatePolicy(LayoutModifierPolicy measurePolicy) {
        // Setting an equal policy is allowed even when its node has bit 512. Only a different
        // policy with that bit is refused, and the old one stays in place.
        if (!measurePolicy.equals(this.measurePolicy) && (((NodeElement)measurePolicy).node.kindSet & 512) != 0) {
            Invariants.fail();
            return;
        }
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final PlaceableBase measure(long constraints) {
        this.setMeasurementConstraints(constraints);
        LayoutModifierPolicy policy = this.measurePolicy;
        LayoutNodeBase wrapped = this.wrapped;
        wrapped.getClass();
        // Constraints are recorded before the policy runs. The returned result is then stored,
        // onMeasured follows, and the wrapper itself is returned as the placeable.
        this.setMeasureResult(policy.measure(this, wrapped, constraints));
        this.onMeasured();
        return this;
    }

    @Override
    public final void performDraw(CanvasHandle canvas, GraphicsLayerHandle graphicsLayer) {
        LayoutNodeBase wrapped = this.wrapped;
        wrapped.getClass();
        wrapped.draw(canvas, graphicsLayer);
        // Bounds are drawn after the wrapped content, and only when the owner shows layout bounds
        // and the wrapped node differs in size or sits at a non-zero offset.
        if (OwnerLookup.requireOwner(this.layoutNode).getShowLayoutBounds()) {
            LayoutNodeBase next = this.wrapped;
            if (next != null && (!IntSizes.equal(this.measuredSize, next.measuredSize) || !IntOffsets.equal(next.position, 0L))) {
                long size = this.measuredSize;
                // Width is the high 32 bits of measuredSize and height the low 32. A 100 × 40 size
                // draws from (0.5, 0.5) to (99.5, 39.5), which keeps the 1-pixel stroke inside.
                canvas.drawRect(0.5F, 0.5F, (int) (size >> 32) - 0.5F, (int) (size & 4294967295L) - 0.5F, DEBUG_BOUNDS_PAINT);
            }
        }
    }

    static {
        // Shared debug paint: colour BOUNDS, stroke width 1, style 1.
        PaintHandle paint = CoreUtils.newPaint();
        int style = ColorValues.STYLE;
        paint.setColor(ColorValues.BOUNDS);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        DEBUG_BOUNDS_PAINT = paint;
    }

}
