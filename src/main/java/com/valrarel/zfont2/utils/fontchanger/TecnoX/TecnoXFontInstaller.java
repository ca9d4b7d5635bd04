/*
 * Copies a selected font file into a folder that another app reads fonts from, then leads the user
 * to that app. On Android 11 and later the constructor uses a storage access framework grant on
 * the primary volume's Android/data folder and registers a result launcher; older versions write
 * straight under external storage. installFont checks the shared static fontFile and fontName,
 * finds or requests write access, sets destinationPath and calls copyFontAsync. copyFontAsync
 * stores the target in the static fontDocument, shows a blocking progress dialog and hands a task
 * and callback to a TaskRunner executor. On success the callback opens the app's font screen
 * through a dialog, or falls back to TecnoXFontUtils.
 */
package com.valrarel.zfont2.utils.fontchanger.TecnoX;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;
import com.valrarel.zdialog.ZAlertDialog;
import com.valrarel.zdialog.enums.Style;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.constants.SAFConstants;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import io.noties.markwon.Markwon;

import java.io.File;
import java.util.List;

public class TecnoXFontInstaller {
    public final ZFontBaseActivity activity;
    public StorageManager storageManager;
    public final File dataDir;
    public final boolean useSaf;
    public ActivityResultLauncher<Intent> safLauncher;
    /**
     * Static, so it is shared by all instances and must be set before installFont, which rejects
     * null. This class reads only its name, to build the destination path.
     */
    public static File fontFile;
    /**
     * Overwritten by each copyFontAsync call, so with several installers the latest call wins.
     */
    public static DocumentFile fontDocument;
    /**
     * Recorded before copying and passed to TecnoXFontUtils when no font screen resolves.
     */
    public String destinationPath;
    public String fontName;

    /**
     * Relative to Android/data. In storage access mode it is split on the separator, and each of
     * its seven segments is resolved one level at a time.
     */
    private static final String SAF_PATH = "com.transsion.magicfont/files/MagicFonts/download/fonts/en/zfont";

    public TecnoXFontInstaller(Fragment fragment) {
        // The fragment's returned object is cast, so anything other than a ZFontBaseActivity
        // throws ClassCastException here.
        activity = (ZFontBaseActivity) fragment.o0();
        useSaf = Constants.isAndroid11OrAbove();
        if (Constants.isAndroid11OrAbove()) {
            storageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
            dataDir = new File(storageManager.getPrimaryStorageVolume().getDirectory(), "Android/data");
            // Registering for a result has to happen before the fragment is created, so it is done
            // here. On older versions safLauncher stays null.
            safLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SafResultCallback(this, 0));
        } else {
            // Here dataDir is the storage root itself, which the shorter folder path in
            // installFont builds on.
            dataDir = Environment.getExternalStorageDirectory();
        }
    }

    public void installFont() {
        // Missing fontFile, fontName or activity all end in the invalid files toast.
        if (fontFile != null && activity != null && fontName != null) {
            if (useSaf) {
                if (Constants.isAndroid11OrAbove()) {
                    // A persisted grant is reused so that the user is not asked for access again.
                    Uri uri = findPersistedUri();
                    if (uri != null) {
                        DocumentFile doc = DocumentFile.g(activity, uri);
                        if (doc != null && doc.d()) {
                            for (String path : SAF_PATH.split(File.separator)) {
                                doc = SAFConstants.getChild(doc, path);
                            }
                            // Stored as a plain file path under dataDir, even though writing goes
                            // through the document tree.
                            this.destinationPath = new File(dataDir, SAF_PATH + File.separator + fontFile.getName()).getPath();
                            copyFontAsync(doc);
                            return;
                        }
                    }

                    // Reached when no grant exists or the granted document fails the check above.
                    // The message depends on whether Android/data exists on the primary volume.
                    StorageManager systemService = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
                    String message = new File(systemService.getPrimaryStorageVolume().getDirectory(), "Android/data").exists()
                            ? activity.getString(R.string.choose_your_sd_card, "Android/data")
                            : activity.getString(R.string.enter_your_path_header, "Android/data", "Android/data");
                    ZAlertDialog.Builder builder = new ZAlertDialog.Builder(activity);
                    builder.setTitle(R.string.choose_sd_card);
                    builder.style = Style.HEADER_WITH_TITLE;
                    builder.message = Markwon.a(activity).e().d(message);
                    builder.setPositiveButton(R.string.btn_ok, new e_2(this, systemService));
                    builder.show();
                }
            } else {
                final File path = new File(dataDir, "MagicFonts/download/fonts/en/zfont");
                // The mkdirs result is only printed, and the copy proceeds either way.
                if (!path.exists()) System.out.println(path + " | " + path.mkdirs());
                this.destinationPath = new File(path, fontFile.getName()).getPath();
                copyFontAsync(DocumentFile.fromFile(path));
            }
        } else Toast.makeText(activity, R.string.invalid_files, Toast.LENGTH_SHORT).show();
    }

    @RequiresApi
    public final Uri findPersistedUri() {
        final List<UriPermission> persistedPermissions = activity.getContentResolver().getPersistedUriPermissions();
        if (!persistedPermissions.isEmpty()) {
            for (UriPermission persistedPermission : persistedPermissions) {
                if (persistedPermission.getUri().getPath().endsWith("Android/data") && persistedPermission.isWritePermission()) {
                    return persistedPermission.getUri();
                }
            }
        }
        return null;
    }

    public final void copyFontAsync(final DocumentFile document) {
        fontDocument = document;
        final MyProgressDialog progressDialog = new MyProgressDialog(activity);
        // Not cancelable, so only the two callbacks close it.
        progressDialog.dialogBuilder.cancelable = false;
        progressDialog.messageView.setText(R.string.installing_please_wait);
        progressDialog.dialogBuilder.show();
        final TaskRunner runner = new TaskRunner();
        final com.google.firebase.remoteconfig.internal.b_2 copyFont = new com.google.firebase.remoteconfig.internal.b_2(this, document);
        final TaskRunner.Callback callback = new TaskRunner.Callback() {
            @Override
            public void onSuccess(Object object) {
                // Unboxing means a null result would throw here. A false result shows the invalid
                // files toast instead of opening the app.
                final boolean allow = (boolean) object;
                progressDialog.dismiss();
                if (allow) {
                    // Look for the font screen of the magic font app
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setComponent(new ComponentName("com.transsion.magicfont",
                            "com.transsion.fantasyfont.fonts.activity.FontActivity"));
                    // Tries the first font screen class, then the second if the first does not
                    // resolve. The intent keeps whichever was tried last.
                    boolean hasFontActivity = intent.resolveActivityInfo(activity.getPackageManager(), 0) != null;
                    if (!hasFontActivity) {
                        intent.setComponent(new ComponentName("com.transsion.magicfont",
                                "com.transsion.magicfonts.fonts.activity.FontActivity"));
                        hasFontActivity = intent.resolveActivityInfo(activity.getPackageManager(), 0) != null;
                    }
                    if (hasFontActivity) {
                        ZAlertDialog.Builder dialog = new ZAlertDialog.Builder(activity);
                        dialog.showIcon = true;
                        dialog.setIcon(R.drawable.ic_android);
                        dialog.setTitle(R.string.manual_installation);
                        // The dialog's settings button is wired to OpenSettingsListener with this
                        // callback, not with the installer.
                        dialog.message = activity.getString(R.string.navigate_to_settings, fontName);
                        dialog.setPositiveButton(R.string.btn_settings, new OpenSettingsListener(this, 0));
                        dialog.show();
                    } else TecnoXFontUtils.installFont(activity, fontName, destinationPath);
                } else
                    Toast.makeText(activity, R.string.invalid_files, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorMessage) {
                // Closes the progress dialog first, then shows the error text unchanged.
                progressDialog.dismiss();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        };
        // The runner, the copy task and the callback are passed together as one unit to the
        // runner's executor.
        runner.executor.execute(new com.google.firebase.perf.session.a_2(runner, copyFont, callback));
    }
}
