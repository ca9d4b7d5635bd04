/*
 * Span that applies the same adjustment when drawing and when measuring, so the measured layout
 * matches what is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Kind 0 shifts the baseline by a fraction of the ascent; any other kind adds to the text skew.
 */
public final class TextScaleSpan extends MetricAffectingSpan {

    public final int kind;

    public final float amount;

   public TextScaleSpan(int i, float amount) {
            this.kind = i;
            this.amount = amount;
   }

   @Override
    public final void updateDrawState(TextPaint textPaint) {
          int n = this.kind;
      float amount = this.amount;
      switch (n) {
         case 0:
            // ascent() is negative, so a positive amount shifts the text upward. With ascent -21
            // and amount 0.5: -10.5, ceil gives -10.
            textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * amount);
            return;
            default :
           // The skew adds to any skew already set, so nested spans accumulate.
           textPaint.setTextSkewX(textPaint.getTextSkewX() + amount);
      }
      }

   @Override
   public final void updateMeasureState(TextPaint textPaint) {

          // Must stay identical to updateDrawState, or the measured size will differ from the
          // drawn text.
          int n = this.kind;
          float amount = this.amount;
          switch (n) {
             case 0:
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * amount);
                return;
             default :
               textPaint.setTextSkewX(textPaint.getTextSkewX() + amount);
          }
      }
}
