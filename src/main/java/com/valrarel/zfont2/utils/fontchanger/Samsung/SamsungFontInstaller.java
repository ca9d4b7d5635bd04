package com.valrarel.zfont2.utils.fontchanger.Samsung;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.valrarel.zfont2.DeviceUtils;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.ui.oneui.OneUiAllActivity;

import java.io.File;

/**
 * Samsung's FlipFont route: the OneUI screen builds the font APK, signs it and hands it to the
 * font installer; the font is then picked in the font style settings.
 */
public class SamsungFontInstaller {
    public final Activity activity;

    public SamsungFontInstaller(Activity activity) {
        this.activity = activity;
    }

    public final void installFont(File fontFile, String fontName) {
        if (!DeviceUtils.isSamsung()) {
            Toast.makeText(activity, String.format(activity.getString(R.string.fontinst_error_dev_must), "samsung".toUpperCase()), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, OneUiAllActivity.class)
                .putExtra("PATH", fontFile.getPath())
                .putExtra("zfont_oneui_font_name", fontName));
    }

    /** Font style sits in the display settings; the default font is picked there too. */
    public final void openFontSettings() {
        try {
            activity.startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.samsung_open_font_settings_failed, Toast.LENGTH_LONG).show();
        }
    }
}
