/* Stand-in for the EnchantedViewPager library (not on Maven Central): a ViewPager whose side pages
 * shrink (useScale) and fade (useAlpha) with their distance from the centre; only the members called. */
package com.tiagosantos.enchantedviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class EnchantedViewPager extends ViewPager {
    private boolean useScale;
    private boolean useAlpha;

    public EnchantedViewPager(Context context) {
        super(context);
        setPageTransformer(false, new Transformer());
    }

    public EnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new Transformer());
    }

    /** Side pages are drawn smaller; the pages beside the current one show through the padding. */
    public void useScale() {
        useScale = true;
        setClipToPadding(false);
    }

    /** Side pages are drawn half transparent. */
    public void useAlpha() {
        useAlpha = true;
    }

    private final class Transformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // position is measured from the left padding edge; the page in the centre sits there
            float centre = clientWidth > 0 ? (float) getPaddingLeft() / clientWidth : 0f;
            float distance = Math.min(1f, Math.abs(position - centre));
            if (useScale) {
                float scale = 1f - 0.15f * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
            if (useAlpha) {
                page.setAlpha(1f - 0.5f * distance);
            }
        }
    }
}
