/*
 * Holds one static SharedPreferences reference shared by other code.
 */
package com.valrarel.zfont2.utils.fontchanger;

import android.content.SharedPreferences;

public class FontChangingUtils {
    public static SharedPreferences preferences;
}
