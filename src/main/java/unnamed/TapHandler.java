/*
 * Handles vertical drags by moving a stored fraction and reporting it.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Drags a text bar up or down: the move (pixels) over the extent (pixels) shifts its centre
 * fraction, kept so the bar (its height, pixels) stays inside; the new fraction goes to onMove.
 */
public final class TapHandler implements PointerInputEventHandler {
    public final StateCell fraction;
    public final Callback onMove;
    public final StateCell extent;
    public final StateCell barSize;

    public TapHandler(StateCell fraction, Callback onMove, StateCell extent, StateCell barSize) {
        this.fraction = fraction;
        this.onMove = onMove;
        this.extent = extent;
        this.barSize = barSize;
    }

    @Override
    public void onDrag(float dx, float dy) {
        float extent = (Float) this.extent.getValue();
        // Only dy is used. With fraction 0.5, dy 100 and extent 1000, the value is 0.6 before
        // layoutFraction limits it. An extent of 0 gives an infinite or NaN value.
        float moved = (Float) this.fraction.getValue() + dy / extent;
        float next = Checks.layoutFraction(moved, extent, (Integer) this.barSize.getValue());
        // The state is written before onMove runs, so the callback sees the new fraction in the
        // state too.
        this.fraction.setValue(next);
        this.onMove.invoke(next);
    }
}
