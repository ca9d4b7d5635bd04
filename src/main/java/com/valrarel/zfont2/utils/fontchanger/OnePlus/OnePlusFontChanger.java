/*
 * Builds a theme from a font in the background and opens SupportDaiCharactersActivity with the
 * resulting file. changeFont stores the font and name, then stops with an install toast unless the
 * manufacturer is oneplus. Otherwise it shows a progress dialog and runs an IndexedTask through
 * TaskRunner, whose result picks navigation or a failure toast.
 */
package com.valrarel.zfont2.utils.fontchanger.OnePlus;

import android.content.Intent;
import android.widget.Toast;

import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.DeviceUtils;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.ui.oppo.SupportDaiCharactersActivity;

import java.io.File;

import unnamed.IndexedTask;

public class OnePlusFontChanger {

    public final ZFontBaseActivity activity;
    public File fontFile;
    public String fontName;

    public OnePlusFontChanger(ZFontBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * IndexedTask receives only the index 5 and this changer, not the font or name, which sit in
     * the fields set here.
     */
    public final void changeFont(File font, String fontName) {
        fontFile = font;
        this.fontName = fontName;
        boolean isRightManufacturer = DeviceUtils.getManufacturer().equalsIgnoreCase("oneplus");
        if (!isRightManufacturer) {
            Toast.makeText(activity, activity.getString(R.string.installFontChangerApp, "oneplus".toUpperCase()), Toast.LENGTH_SHORT).show();
            return;
        }

        MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(R.string.generating_theme);
        progressDialog.show();

        TaskRunner taskRunner = new TaskRunner();
        // Both callbacks dismiss the progress dialog before any toast or navigation.
        taskRunner.execute(new IndexedTask(5, this), new TaskRunner.Callback() {
            @Override
            public void onSuccess(Object o) {
                File result = (File) o;
                progressDialog.dismiss();
                // A null or missing file counts as failure; on success the path and the font name
                // go as the PATH and font_name extras through startActivityWithAd.
                if (result != null && result.exists()) {
                    activity.startActivityWithAd(new Intent(activity, SupportDaiCharactersActivity.class)
                            .putExtra("PATH", result.getPath())
                            .putExtra("font_name", OnePlusFontChanger.this.fontName));
                } else {
                    Toast.makeText(activity, R.string.failed_to_create_theme, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
