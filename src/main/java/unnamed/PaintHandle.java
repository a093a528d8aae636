/*
 * Wraps an anti-aliased Android Paint and turns colour, stroke-width and style calls into calls on
 * it.
 */
package unnamed;

import android.graphics.Paint;

/** Compose's Paint over an Android paint: colours as Compose colour longs, style 0 fill, 1 stroke. */
public final class PaintHandle {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setColor(long color) {
        // The top 32 bits of the colour long become the Android colour int.
        this.paint.setColor((int) (color >>> 32));
    }

    public void setStrokeWidth(float width) {
        this.paint.setStrokeWidth(width);
    }

    public void setStyle(int style) {
        // Any value other than 1 gives fill.
        this.paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
