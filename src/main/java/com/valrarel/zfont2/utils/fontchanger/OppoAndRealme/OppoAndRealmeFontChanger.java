package com.valrarel.zfont2.utils.fontchanger.OppoAndRealme;

import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Service.OppoFontService;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.ui.oppo.SupportDaiCharactersActivity;

import java.io.File;

import app.zfont.core.utils.oppo.OppoFontState;
import unnamed.IndexedTask;

/**
 * Oppo and Realme: either the theme store route, where OppoFontService waits for the store's theme
 * folder and copies the font into it, or the Dai-characters route through system settings.
 */
public class OppoAndRealmeFontChanger {
    /** Theme store packages of ColorOS and Realme UI, newest first. */
    public static final String[] themeStorePackages = {"com.heytap.themestore", "com.oppo.themestore", "com.nearme.themespace"};
    /** The folder the theme store unpacks a downloaded theme into; ends with a separator. */
    public static final String themeDir = Environment.getExternalStorageDirectory() + "/ColorOS/Theme/";

    public final ZFontBaseActivity activity;
    public File fontFile;
    public String fontName;

    public OppoAndRealmeFontChanger(ZFontBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Position 0 of the preview's list is the theme store, 1 the Dai-characters settings route.
     */
    public final void changeFont(int position) {
        if (fontFile == null || !fontFile.exists()) {
            Toast.makeText(activity, R.string.failed_to_create_theme, Toast.LENGTH_SHORT).show();
            return;
        }
        if (position == 0) {
            installWithThemeStore();
        } else {
            installWithDaiCharacters();
        }
    }

    public final void installWithThemeStore() {
        OppoFontState.stopped = false;
        OppoFontState.fontName = fontName;
        OppoFontState.themeDir = themeDir;
        OppoFontState.sourceFontPath = fontFile.getPath();
        OppoFontState.fontFileName = fontFile.getName();
        ContextCompat.startForegroundService(activity, new Intent(activity, OppoFontService.class));

        Intent launch = null;
        for (String pkg : themeStorePackages) {
            launch = activity.getPackageManager().getLaunchIntentForPackage(pkg);
            if (launch != null) break;
        }
        if (launch == null) {
            Toast.makeText(activity, activity.getString(R.string.installFontChangerApp, "oppo".toUpperCase()), Toast.LENGTH_SHORT).show();
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(launch);
    }

    public final void installWithDaiCharacters() {
        MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(R.string.generating_theme);
        progressDialog.show();
        new TaskRunner().execute(new IndexedTask(6, this), new TaskRunner.Callback() {
            @Override
            public void onSuccess(Object o) {
                File result = (File) o;
                progressDialog.dismiss();
                if (result != null && result.exists()) {
                    activity.startActivityWithAd(new Intent(activity, SupportDaiCharactersActivity.class)
                            .putExtra("PATH", result.getPath())
                            .putExtra("font_name", fontName));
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
