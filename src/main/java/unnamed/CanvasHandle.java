/*
 * Wraps an Android canvas so drawing calls take this code's paint handle. drawRect passes its
 * edges straight through with that handle's paint.
 */
package unnamed;

import android.graphics.Canvas;

/** Compose's Canvas over an Android canvas. */
public final class CanvasHandle {
    public final Canvas canvas;

    public CanvasHandle(Canvas canvas) {
        this.canvas = canvas;
    }

    public void drawRect(float left, float top, float right, float bottom, PaintHandle paint) {
        this.canvas.drawRect(left, top, right, bottom, paint.paint);
    }
}
