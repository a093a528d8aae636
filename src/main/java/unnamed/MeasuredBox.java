package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class MeasuredBox {
   public int contentWidth;
   public int contentHeight;
   public long packedSize = 0L;
   public long alignment = MeasuredBoxDefaults.DEFAULT_ALIGNMENT;
   public long offset = 0L;

   public abstract int measureContent(MeasureInput scope);

   /**
    * High 32 bits of packedSize, as updateAlignment reads the width; the arithmetic shift keeps the sign.
    */
   public int packedWidth() {
      return (int)(this.packedSize >> 32);
   }

   /**
    * Low 32 bits.
    */
   public int packedHeight() {
      return (int)(this.packedSize & 4294967295L);
   }

   public abstract void drawContent(long canvas, float alpha, Function1 overlayContent);

   public Object getExtra() {
      return null;
   }

   // Clamps both packed halves into the alignment bounds and stores half of each difference as the packed offset
   public final void updateAlignment() {
      this.contentWidth = ClampUtils.clamp((int)(this.packedSize >> 32), AlignmentUtils.minWidth(this.alignment), AlignmentUtils.maxWidth(this.alignment));
      this.contentHeight = ClampUtils.clamp((int)(this.packedSize & 0xffffffffL), AlignmentUtils.minHeight(this.alignment), AlignmentUtils.maxHeight(this.alignment));
      // Example: a high half of 100 clamped to 80 gives (80 - 100) / 2 = -10 in the high half. The
      // mask stops a negative low half from overwriting the high bits.
      this.offset = (long)((this.contentWidth - (int)(this.packedSize >> 32)) / 2) << 32
            | 0xffffffffL & (this.contentHeight - (int)(this.packedSize & 0xffffffffL)) / 2;
   }

   /**
    * Recomputes only when the value differs, so repeated sets of the same size cost nothing.
    */
   public final void setPackedSize(long value) {
      if (!PackedValues.isEqual(this.packedSize, value)) {
         this.packedSize = value;
         this.updateAlignment();
      }

   }

   public final void setAlignment(long alignment) {
      if (!AlignmentUtils.isEqual(this.alignment, alignment)) {
         this.alignment = alignment;
         this.updateAlignment();
      }

   }
}
