/*
 * Adds a font for a theme manager app and can restart that app afterwards. On Android 11 and
 * above, installFont first turns a persisted storage-access grant into targetDocumentDir by
 * walking down to the themes folder. If that fails, it shows a dialog offering to grant access and
 * stops. Otherwise it shows a progress dialog and runs ExtractTask on a TaskRunner, then shows
 * either a success dialog with a reboot button or a toast. restartThemeManager is static and can
 * be called on its own.
 */
package com.valrarel.zfont2.utils.fontchanger.Honor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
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
import java.util.List;

import unnamed.ExtractTask;
import unnamed.FolderPickerResultCallback;
import unnamed.GrantAccessClickListener;
import unnamed.GrantAccessDialogShowListener;
import unnamed.HtmlBuilder;

public class MagicUIFontInstaller {

    public final ZFontBaseActivity activity;
    public File fontFile;
    public String fontName;

    /**
     * Relative to the primary storage root; used both to find the persisted grant and to build
     * originalDataPath.
     */
    public final String androidDataPath = "Android/data" + File.separator + "com.hihonor.android.thememanager";
    /**
     * Joins the literals into a four-segment path that installFont splits on "/" and walks one
     * folder at a time.
     */
    public final String themesSubPath = String.format("files/Download/%s/%s", "Honor", "Themes");
    public final File honorDir = Constants.isAndroid11OrAbove() ?
            new File(Constants.fontDir, "Honor") :
            new File(Environment.getExternalStorageDirectory(), "Honor" + File.separator + "Themes");

    //For Android 11
    public DocumentFile targetDocumentDir;
    /**
     * Registered only on Android 11 and above, so it stays null below that; registration has to
     * happen before the activity is started.
     */
    public ActivityResultLauncher<Intent> folderPickerLauncher;

    public MagicUIFontInstaller(ZFontBaseActivity activity) {
        this.activity = activity;
        if (Constants.isAndroid11OrAbove()) {
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            folderPickerLauncher = activity.registerForActivityResult(contract, new FolderPickerResultCallback(this));
        }
    }

    public final void installFont(File file, String fontFamily) {
        this.fontFile = file;
        this.fontName = fontFamily;
        if (Constants.isAndroid11OrAbove()) {
            // On 12L and above the grant is looked up on the app's own data folder. Below 12L it
            // is looked up on Android/data, and the next step descends into the package folder.
            Uri persistedUri = SAFConstants.findPersistedUri(
                    activity,
                    Constants.isAndroid12LOrAbove() ? androidDataPath : "Android/data"
            );
            if (persistedUri != null) {
                targetDocumentDir = DocumentFile.fromTreeUri(activity, persistedUri);

                if (!Constants.isAndroid12LOrAbove())
                    targetDocumentDir = SAFConstants.findDocumentFile(targetDocumentDir, "com.hihonor.android.thememanager");

                // Walks each segment in turn; if the walk ends in null, the access dialog below is
                // shown instead of extracting.
                String[] subPathParts = themesSubPath.split("/");
                for (String part : subPathParts)
                    targetDocumentDir = SAFConstants.findDocumentFile(targetDocumentDir, part);
            }

            // Covers both cases: no persisted grant, or a tree that could not be walked down to
            // the themes folder.
            if (targetDocumentDir == null) {
                StorageManager sm = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);

                File originalDataPath = new File(sm.getPrimaryStorageVolume().getDirectory(), androidDataPath);
                String subrootDataPath = Constants.isAndroid12LOrAbove() ? "com.hihonor.android.thememanager" : "Android/data";
                // Picks one of two warnings depending on whether the data folder exists as File
                // sees it; the first is formatted with the folder the lookup above expects the
                // grant on.
                String message = originalDataPath.exists() ?
                        activity.getString(R.string.zfont_honor_warning_desc1, subrootDataPath)
                        : activity.getString(R.string.zfont_honor_warning_desc2, "com.hihonor.android.thememanager", "com.hihonor.android.thememanager");

                ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
                builder.setTitle(R.string.zfont_zappname_error);
                builder.style = Style.HEADER_WITH_TITLE;
                builder.message = Markwon.builder(activity).build().toMarkdown(message);
                builder.setPositiveButton(R.string.zfont_honor_grantperm, new GrantAccessClickListener(this, sm, originalDataPath));
                builder.neutralText = builder.activity.getString(R.string.zappname_cancel);
                builder.neutralListener = null;
                ZAlertMaterialDialog dialog1 = builder.build();
                dialog1.setOnShowListener(new GrantAccessDialogShowListener(this, dialog1));
                dialog1.show();
                // Nothing is extracted on this path.
                return;
            }
        }
        final MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(R.string.zfont_adding);
        // The progress dialog is dismissed in both callbacks, whatever the outcome.
        progressDialog.dialogBuilder.show();
        TaskRunner runner = new TaskRunner();
        ExtractTask task = new ExtractTask(this, file, fontFamily, 3);
        runner.execute(task, new TaskRunner.Callback() {
            @Override
            public void onSuccess(Object result) {
                progressDialog.dismiss();
                // The task result is read as a Boolean: true shows a success dialog whose positive
                // button gets an HtmlBuilder holding this installer, and false shows a short
                // failure toast.
                if ((boolean) result) {
                    ZAlertMaterialDialog.Builder successBuilder = new ZAlertMaterialDialog.Builder(activity);
                    successBuilder.setIcon(R.drawable.app_icon);
                    successBuilder.setTitle(R.string.success);
                    successBuilder.message = Markwon.create(activity).toMarkdown(activity.getString(R.string.zfont_done, fontFamily));
                    successBuilder.setPositiveButton(R.string.zappname_reboot, new HtmlBuilder(MagicUIFontInstaller.this));
                    successBuilder.show();
                } else {
                    Toast.makeText(activity, R.string.zfont_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String err) {
                progressDialog.dismiss();
                // The concatenation turns a null message into the text "null" instead of failing.
                Toast.makeText(activity, "" + err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Acts only on devices DeviceUtils accepts, and only if the theme manager has a launch intent,
     * that is, it is installed. It then kills each running process with that name, matched
     * ignoring case, and starts the app afresh.
     */
    public static void restartThemeManager(Activity activity) {
        if (DeviceUtils.isHuaweiOrHonor()) {
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.hihonor.android.thememanager");
            if (launchIntent != null) {
                ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.processName.equalsIgnoreCase("com.hihonor.android.thememanager")) {
                        Process.killProcess(process.pid);
                        Process.sendSignal(process.pid, Process.SIGNAL_KILL);
                        am.killBackgroundProcesses(process.processName);
                    }
                }
                // CLEAR_TASK takes effect only together with NEW_TASK, so the relaunch starts in a
                // fresh task; NO_HISTORY drops it from the back stack once the user leaves it.
                launchIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(launchIntent);
            }
        } else {
            // On any other device only a short error toast is shown.
            Toast.makeText(activity, activity.getString(R.string.zfont_error2, "huawei".toUpperCase()), Toast.LENGTH_SHORT).show();
        }
    }
}
