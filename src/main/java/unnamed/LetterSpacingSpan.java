package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Applies a letter spacing, given in pixel-like units, to both the drawing and the measuring of
 * text, converted to ems against the paint's current size.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {
   public final float spacing;

   public LetterSpacingSpan(float spacing) {
      this.spacing = spacing;
   }

   @Override
   public final void updateDrawState(TextPaint textPaint) {
      float textSize = textPaint.getTextSize();
      float scaledSize = textPaint.getTextScaleX() * textSize;
      if (scaledSize == 0.0F) {
         return;
      }

      // setLetterSpacing takes ems, so spacing is divided by the text size times the horizontal
      // scale: spacing 2 with size 20 and scale 1 gives 0.1. A zero scaled size leaves the paint
      // untouched, avoiding a division by zero.
      textPaint.setLetterSpacing(this.spacing / scaledSize);
   }

   @Override
   public final void updateMeasureState(TextPaint textPaint) {
      float textSize = textPaint.getTextSize();
      float scaledSize = textPaint.getTextScaleX() * textSize;
      if (scaledSize == 0.0F) {
         return;
      }

      // Same conversion as updateDrawState, so measured widths match the drawn text.
      textPaint.setLetterSpacing(this.spacing / scaledSize);
   }
}
