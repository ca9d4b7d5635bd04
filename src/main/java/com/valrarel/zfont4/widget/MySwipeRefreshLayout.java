/*
 * Sets the refresh spinner's background and indicator colours from XML attributes, falling back to
 * theme colours when an attribute is unset.
 */
package com.valrarel.zfont4.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrirel.AppUtils2;
import com.zalrirel.Intrinsics;
import com.zalrirel.Styleable;

public final class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.MySwipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        // The default of 0 means an unset attribute and an explicit fully transparent colour both
        // fall back to the theme colour.
        int color = obtainStyledAttributes.getColor(0, 0);
        if (color == 0) {
            color = AppUtils2.resolveColor(context, 2130968890);
        }
        setProgressBackgroundColorSchemeColor(color);
        int color2 = obtainStyledAttributes.getColor(1, 0);
        if (color2 == 0) {
            color2 = AppUtils2.resolveColor(context, 2130968874);
        }
        // A single colour is passed, so the spinning indicator uses that one colour.
        setColorSchemeColors(color2);
        obtainStyledAttributes.recycle();
    }
}
