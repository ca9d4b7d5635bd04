/*
 * Span that draws its text range as ordinary text, optionally in link style, or replaces it with
 * an IconDrawable, depending on the drawable's isIconMode(). Before choosing a branch, draw gives
 * the drawable the measured width and the paint's text size and calls update() if needsUpdate is
 * set. getSize reports the matching width and, in icon mode, font metrics sized to the icon's
 * bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public final class IconReplacementSpan extends ReplacementSpan {
    public final LinkStyle linkStyle;
    public final IconDrawable drawable;
    public final boolean underline;

    public IconReplacementSpan(LinkStyle linkStyle, IconDrawable drawable, boolean underline) {
        super();
        this.linkStyle = linkStyle;
        this.drawable = drawable;
        this.underline = underline;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int width = ResultChecks.M(canvas, text);
        float textSize = paint.getTextSize();
        IconDrawable icon = this.drawable;
        icon.textWidth = width;
        icon.textSize = textSize;
        if(icon.needsUpdate) {
            icon.update();
        }
        if(!icon.isIconMode()) {
            // Center the text baseline vertically within the line
            float height = ((float)(((int)(((float)(bottom - top)) / 2f)))) + ((float)top);
            float descent = paint.descent();
            float ascent = paint.ascent();
            // Example: top 0, bottom 40, ascent -30 and descent 10 give a midpoint of 20 and a
            // baseline of (int)(20 - (-10 + 0.5)) = 29.
            float ascent2 = ((float)(((int)(height - ((ascent + descent) / 2f + 0.5f)))));
            if(this.underline) {
                paint.setUnderlineText(this.linkStyle.underlined);
                if(paint instanceof TextPaint) {
                    paint.setColor(((TextPaint)paint).linkColor);
                }
            }
            canvas.drawText(text, start, end, x, ascent2, paint);
            return;
        }

        // Lines the icon's bottom edge up with the line's bottom. Restoring to saveCount in
        // finally keeps the translation from leaking into later drawing, even if draw throws.
        float offsetY = (float)(bottom - icon.getBounds().bottom);
        int saveCount = canvas.save();
        try {
            canvas.translate(x, offsetY);
            icon.draw(canvas);
        }
        finally {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        IconDrawable icon = this.drawable;
        if(!icon.isIconMode()) {
            if(this.underline) {
                paint.setUnderlineText(this.linkStyle.underlined);
                if(paint instanceof TextPaint) {
                    paint.setColor(((TextPaint)paint).linkColor);
                }
            }
            // Link styling is applied before measuring, so the paint matches what draw uses.
            // Adding 0.5 before truncation rounds the width to the nearest pixel.
            return (int)(paint.measureText(text, start, end) + 0.5f);
        }
        Rect bounds = icon.getBounds();
        // fm is null when only the width is wanted. Otherwise ascent and top become -bounds.bottom
        // and descent and bottom become 0, so the icon sits entirely above the baseline; the width
        // returned is bounds.right.
        if(fm != null) {
            int boundsBottom = bounds.bottom;
            fm.ascent = -boundsBottom;
            fm.descent = 0;
            fm.top = -boundsBottom;
            fm.bottom = 0;
        }
        return bounds.right;
    }
}
