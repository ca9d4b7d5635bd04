package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.utils.fontchanger.Huawei.HuaweiFontChanger;
import com.valrarel.zfont2.utils.fontchanger.Samsung.SamsungFontInstaller;
import com.valrarel.zfont2.utils.fontchanger.lg.LGFontUtils;
import com.valrarel.zfont2.utils.restore.RestoreFont;

/**
 * Buttons of the settings' restore-default-font dialogs, one step per maker: 0 vivo (the theme
 * app, where the system default font is applied), 1 Huawei/Honor with the themes app, 2 Oppo/Realme
 * uninstall (the theme store's app details, to uninstall its updates), 3 Oppo/Realme cancel,
 * 4 Samsung (font style settings), 5 Huawei/Honor without the themes app, 6 other makers,
 * 7 Tecno/Infinix (display settings), 8 LG (font settings).
 */
public class RestoreClickListener implements SingleClickListener {
    public static final String VIVO_THEME_PACKAGE = "com.bbk.theme";
    public static final String OPPO_THEME_STORE_PACKAGE = "com.heytap.themestore";

    public final RestoreFont restoreFont;
    public final int which;

    public RestoreClickListener(RestoreFont restoreFont, int which) {
        this.restoreFont = restoreFont;
        this.which = which;
    }

    @Override
    public void onClick() {
        Activity activity = restoreFont.activity;
        switch (which) {
            case 0: {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(VIVO_THEME_PACKAGE);
                start(activity, launch != null ? launch : new Intent(Settings.ACTION_DISPLAY_SETTINGS));
                break;
            }
            case 1:
                HuaweiFontChanger.openThemeManager(activity);
                break;
            case 2:
                start(activity, Constants.createAppDetailsIntent(OPPO_THEME_STORE_PACKAGE));
                break;
            case 4:
                new SamsungFontInstaller(activity).openFontSettings();
                break;
            case 5:
            case 6:
            case 7:
                start(activity, new Intent(Settings.ACTION_DISPLAY_SETTINGS));
                break;
            case 8:
                LGFontUtils.openFontSettings(activity);
                break;
            default:
                break;
        }
    }

    /** A screen the device lacks falls back to the settings' main screen. */
    static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
