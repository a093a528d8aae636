/*
 * Replaces a text range with one unit drawn by the same paint; glyph is kept but not used to
 * measure or draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** Draws an emoji the text found (EmojiSpan), as one unit at the text's size. */
public final class GlyphSpan extends ReplacementSpan {
    public final GlyphInfo glyph;

    public GlyphSpan(GlyphInfo glyph) {
        this.glyph = glyph;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metrics) {
        if (metrics != null) {
            // Copies the paint's font metrics, so the line keeps the text's height.
            paint.getFontMetricsInt(metrics);
        }
        // The width is the measured range rounded, for example 23.6 becomes 24.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
