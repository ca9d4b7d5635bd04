/*
 * Resolves a theme attribute through the context's theme and returns the raw data of the resolved
 * value, such as a color.
 */
package com.valrarel.zdialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {
    public static int resolveThemeAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }
}
