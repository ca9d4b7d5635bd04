/*
 * Opens the device's font settings screen by trying two settings activities in turn, and falls
 * back to the general display settings when neither can be started.
 */
package com.valrarel.zfont2.utils.fontchanger.lg;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class LGFontUtils {
    public static void openFontSettings(Activity activity) {
Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName("com.android.settings","com.android.settings.Settings$UnifiedFontSettingsActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
        activity.startActivity(intent);
        }catch (Exception e0){
        try {
        intent.setClassName("com.android.settings","com.android.settings.Settings$FontSettingsActivity");
        activity.startActivity(intent);
        }catch (Exception e1){
                // Reached only when both named activities fail to start; this last call is not
                // guarded.
                activity.startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        }
    }
}
