/*
 * Turns a chosen font into a theme package for the vendor theme manager, then lets the user open
 * that manager. changeFont stores the font, name and export flag on the instance. On Android 11
 * and later it also needs a persisted storage-access grant with a Themes subfolder; without one it
 * shows a setup dialog and stops. Otherwise a HuaweiThemeTask runs through TaskRunner behind a
 * progress dialog, and its File result picks a success dialog or a failure toast, whose button
 * calls openThemeManager.
 */
package com.valrarel.zfont2.utils.fontchanger.Huawei;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.documentfile.provider.DocumentFile;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zdialog.enums.Style;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.DeviceUtils;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.constants.SAFConstants;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import io.noties.markwon.Markwon;

import java.io.File;

import unnamed.HtmlConcatenator;
import unnamed.HuaweiSafResultCallback;
import unnamed.HuaweiThemeTask;
import unnamed.IndexedClickListener;

public class HuaweiFontChanger {
    public static final String huaweiThemePackage = "com.huawei.android.thememanager";
    public static final File defaultThemesDir = new File(Environment.getExternalStorageDirectory(), HtmlConcatenator.concat(new StringBuilder("Huawei"), File.separator, "Themes"));
    /**
     * On Android 11 and later themes go to a Huawei folder under Constants.fontDir instead of the
     * shared storage folder.
     */
    public static final File themeDir = Constants.isAndroid11OrAbove() ? new File(Constants.fontDir,"Huawei") : defaultThemesDir;
    /**
     * Registered only on Android 11 and later, so it stays null on older versions.
     */
    public ActivityResultLauncher<Intent> safLauncher;

    public final ZFontBaseActivity activity;
    public File fontFile;
    public String fontName;
    public boolean isExported;
    /**
     * Themes folder found inside the persisted tree grant. It is not cleared when changeFont
     * starts, so if a later lookup finds no URI, the folder from an earlier call is kept.
     */
    public DocumentFile themeDocument;

    public HuaweiFontChanger(ZFontBaseActivity activity) {
        isExported = false;
        this.activity = activity;
        // registerForActivityResult must be called before the activity is started, so this
        // constructor belongs in the activity's creation.
        if (Constants.isAndroid11OrAbove()) safLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HuaweiSafResultCallback(this));
    }

    /**
     * Acts only when DeviceUtils.isHuaweiOrHonor() holds and the theme manager package has a
     * launch intent; otherwise a toast asks for the app, naming the vendor in upper case.
     */
    public static void openThemeManager(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        final String packageName = huaweiThemePackage;
        final Intent launchIntentForPackage = pm.getLaunchIntentForPackage(packageName);
        if (DeviceUtils.isHuaweiOrHonor() && launchIntentForPackage != null) {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // Each running process whose name matches the package, ignoring case, gets
            // killProcess, a SIGKILL signal and killBackgroundProcesses before the launch below.
            for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
                if (procInfo.processName.equalsIgnoreCase(packageName)) {
                    Process.killProcess(procInfo.pid);
                    Process.sendSignal(procInfo.pid, Process.SIGNAL_KILL);
                    am.killBackgroundProcesses(procInfo.processName);
                }
            }
            // Tries the named HwThemeManagerActivity first; if starting it throws, the package's
            // own launch intent is started with the same flags.
            try {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setFlags(1342210048);
                intent.setClassName(packageName, packageName + ".HwThemeManagerActivity");
                activity.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                launchIntentForPackage.setFlags(1342210048);
                activity.startActivity(launchIntentForPackage);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.installFontChangerApp, "huawei".toUpperCase()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The arguments are stored in fields before any check, so they are already set on this
     * instance even when the call ends at the permission dialog.
     */
    public final void changeFont(final File font, final String fontName, final boolean isExported) {
        this.fontFile = font;
        this.fontName = fontName;
        this.isExported = isExported;
        if (Constants.isAndroid11OrAbove()) {
            Uri uri = SAFConstants.findPersistedUri(activity, "Huawei");
            if (uri != null) {
                themeDocument = DocumentFile.fromTreeUri(activity, uri);
                themeDocument = SAFConstants.findDocumentFile(themeDocument, "Themes");
            }

            if (themeDocument == null) {
                String message;
                StorageManager sm = activity.getSystemService(StorageManager.class);
                // If the Huawei folder exists on primary storage, only the grant is missing;
                // otherwise the folder itself has to be set up first, and the message says which.
                if (new File(sm.getPrimaryStorageVolume().getDirectory(),"Huawei").exists()) {
                    message = activity.getString(R.string.saf_granted_failed,"Huawei");
                }else {
                    message = activity.getString(R.string.setup_needed,"Huawei","Huawei");
                }
                ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
                builder.setTitle(R.string.need_permission);
                builder.style = Style.HEADER_WITH_TITLE;
                builder.message = Markwon.builder(activity).build().toMarkdown(message);
                // The setup button gets this changer and the StorageManager; returning after show
                // means this call builds no theme.
                builder.setPositiveButton(R.string.setup, new IndexedClickListener(this, 6, sm));
                builder.show();
                return;
            }
        }
        MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(R.string.generating_theme);
        progressDialog.show();

        // HuaweiThemeTask gets this changer and the same arguments; TaskRunner hands its result to
        // onSuccess or an error message to onFailure, and each dismisses the progress dialog.
        new TaskRunner().execute(new HuaweiThemeTask(this, font, fontName, isExported), new TaskRunner.Callback() {
            @Override
            public void onSuccess(Object result) {
                File themeFile = (File) result;
                progressDialog.dismiss();
                // A null result or a file that is not on disk counts as failure.
                if (themeFile != null && themeFile.exists()) {
                    ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
                    builder.setIcon(R.drawable.ic_success);
                    builder.setTitle(R.string.success);
                    // Exported themes get the apply-instructions notice, others the applied text,
                    // each formatted with the font name.
                    builder.message = Markwon.create(activity).toMarkdown(activity.getString(isExported ? R.string.theme_apply_instruction_notice : R.string.theme_applied_successfully, fontName));
                    builder.setPositiveButton(R.string.open_theme_manager, () -> openThemeManager(activity));
                    builder.show();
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
