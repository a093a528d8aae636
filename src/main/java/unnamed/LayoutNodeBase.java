/*
 * Keeps a chain step's placement state. placeSelf records position, z-index and layer block, and
 * setMeasureResult records the result and packs the measured size. onMeasured clears isPlaced and
 * onPlaced sets it, so a remeasured node waits for placement. Subclasses supply measurement,
 * intrinsics, alignment lines, placement and drawing, and draw shifts the canvas to the position
 * around performDraw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One step of a layout node's chain (NodeCoordinator): it measures and places itself around the
 * coordinator it wraps. Sizes and positions are packed (x or width high, y or height low).
 */
public abstract class LayoutNodeBase extends MeasurableNode {
    public final TreeNode layoutNode;
    public LayoutNodeBase wrapped;
    public long measuredSize;
    public long position;
    public float zIndex;
    public Callback layerBlock;
    public boolean isPlaced;
    private MeasureResult measureResult;

    protected LayoutNodeBase(TreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public abstract int minIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int maxIntrinsicHeight(int width);

    public abstract int calculateAlignmentLine(AlignmentLineKey alignmentLine);

    public abstract void placeAt(long position, float zIndex, Callback layerBlock);

    public abstract NodeElement getTail();

    public abstract void ensureLookaheadDelegate();

    public abstract LookaheadDelegateBase getLookaheadDelegate();

    public abstract PlaceableBase measure(long constraints);

    public abstract void performDraw(CanvasHandle canvas, GraphicsLayerHandle graphicsLayer);

    /** Placeable.get(line): the alignment line's position in this node. */
    @Override
    public int measureContent(MeasureInput line) {
        // The caller must pass an AlignmentLineKey; any other input fails the cast.
        return calculateAlignmentLine((AlignmentLineKey) line);
    }

    @Override
    public void drawContent(long position, float zIndex, Function1 layerBlock) {
        // Adapts the Kotlin function to a Callback by method reference; a null block stays null.
        placeAt(position, zIndex, layerBlock == null ? null : layerBlock::invoke);
    }

    public final void placeSelf(long position, float zIndex, Callback layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }

    public final void onPlaced() {
        this.isPlaced = true;
    }

    public final void setMeasurementConstraints(long constraints) {
        setAlignment(constraints);
    }

    public final MeasureResult getMeasureResult() {
        // Reading before setMeasureResult throws.
        if (this.measureResult == null) {
            throw new IllegalStateException("Asking for measurement result of unmeasured layout modifier");
        }
        return this.measureResult;
    }

    public final void setMeasureResult(MeasureResult result) {
        this.measureResult = result;
        // result.c() fills the high 32 bits and result.a() the low 32. The mask keeps a negative
        // a() from spreading its sign bits; e.g. c() 100 and a() 40 give (100 << 32) | 40.
        this.measuredSize = ((long) result.c() << 32) | (result.a() & 0xffffffffL);
        setPackedSize(this.measuredSize);
    }

    /** A new measurement: the node waits to be placed again. */
    public final void onMeasured() {
        this.isPlaced = false;
    }

    /** Draws this node moved to its position. */
    public final void draw(CanvasHandle canvas, GraphicsLayerHandle graphicsLayer) {
        // x comes from the high 32 bits, and casting the low bits to int keeps a negative y's
        // sign; e.g. position (10 << 32) | 20 draws at 10, 20.
        float x = (int) (this.position >> 32);
        float y = (int) this.position;
        canvas.canvas.translate(x, y);
        performDraw(canvas, graphicsLayer);
        // Translating back restores the canvas for whatever draws next.
        canvas.canvas.translate(-x, -y);
    }
}
