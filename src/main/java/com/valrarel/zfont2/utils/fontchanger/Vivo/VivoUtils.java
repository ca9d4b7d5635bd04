package com.valrarel.zfont2.utils.fontchanger.Vivo;

import android.app.Activity;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.R;

import io.noties.markwon.Markwon;

/**
 * Helpers of the vivo route's screens.
 */
public class VivoUtils {

    /**
     * The help of the installer screen: how to run the vivo script through Shizuku, a computer or
     * wireless debugging.
     */
    public static void showMarkdownDialog(Activity activity) {
        ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
        builder.setIcon(R.drawable.ic_help_24dp);
        builder.setTitle(R.string.vivo_help_title);
        builder.message = Markwon.create(activity).toMarkdown(activity.getString(R.string.vivo_help_message, ShellVivoFont.shellCommand()));
        builder.scrollable = true;
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }
}
