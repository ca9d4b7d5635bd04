package com.valrarel.zfont2.utils.fontchanger.TecnoX;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zdialog.enums.Style;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.constants.SAFConstants;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.StorageUtils;

import io.noties.markwon.Markwon;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import unnamed.CopyTask;
import unnamed.FolderPickCallback;

/**
 * Writes fontFile into the output directory set by config and then opens the system font app.
 * Below Android 11 it writes by file path; from 11 on it writes through a saved document-tree
 * grant. logBuilder records each step so the error dialog can show how far the install got.
 */
public class TecnoXFontInstaller3 {
    public final ZFontBaseActivity activity;
    public File fontFile;
    public String fontName;
    public TecnoXConfig config;
    public ActivityResultLauncher<Intent> folderPickerLauncher;
    public final StringBuilder logBuilder = new StringBuilder();

    public TecnoXFontInstaller3(ZFontBaseActivity a) {
        this.activity = a;
        if (Constants.isAndroid11OrAbove()){
            // Only the document-tree route uses the picker, so below Android 11
            // folderPickerLauncher stays null.
            folderPickerLauncher = a.registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new FolderPickCallback(this)
            );
        }
    }

    public final void install(){
        // Missing input shows a toast and returns before the log is reset or anything is written.
        if (fontFile == null || activity == null || fontName == null) {
            Toast.makeText(activity, R.string.empty_old_folder, Toast.LENGTH_SHORT).show();
            return;
        }
        // Clear the log so the error dialog shows only this attempt's steps.
        logBuilder.setLength(0);
        try {
            logBuilder.append("- This is Android ").append(Build.VERSION.RELEASE).append("\n");
            logBuilder.append("BaseFont: ").append(config.baseFontName)
                    .append(" PreviousFont: ").append(config.previousFontName).append("\n");

            if (Constants.isAndroid11OrAbove())
                installViaDocumentTree();
            else
                installViaFilePath();

        } catch (IOException | InterruptedException e) {
            // Only these two checked exceptions are caught; anything else propagates to the
            // caller.
            e.printStackTrace();
            showErrorDialog(e.getMessage());
        }
    }

    /**
     * If mkdirs fails, its result is only printed, and FileOutputStream then throws
     * FileNotFoundException, which install shows in the error dialog.
     */
    public final void installViaFilePath() throws IOException, InterruptedException {
        logBuilder.append("- Create output directory").append("\n");
        File outputFolder = new File(config.baseDirectory, config.outputDirName);
        if (!outputFolder.exists()){
            System.out.println(outputFolder + " | " + outputFolder.mkdirs());
        }

        logBuilder.append("- Create a new font file!").append("\n")
                .append("- Check previous font file!").append("\n");
        File prev = new File(outputFolder, config.previousFontName);
        if (prev.exists()){
            logBuilder.append(" - Delete previous font file = ")
                    .append(StorageUtils.deleteFile(prev, false)).append("\n");
        }

        File copied = new File(outputFolder, config.baseFontName);
        OutputStream outputStream = new FileOutputStream(copied);
        copyFontAsync(outputStream);
    }

    /**
     * Copies on a background task behind a progress dialog that cannot be cancelled. A true result
     * leads on to the font app; false or a failure shows the log.
     */
    public final void copyFontAsync(OutputStream outputStream) {
        MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.dialogBuilder.cancelable = false;
        progressDialog.messageView.setText(R.string.tecno_installing);
        progressDialog.show();
        new TaskRunner().execute(new CopyTask(this, outputStream),
                new TaskRunner.Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        Boolean copied = (Boolean) result;
                        progressDialog.dismiss();
                        System.out.println("onTaskCompleted => " + logBuilder);

                        // The copy gets only a stream, so the target path is rebuilt from config
                        // to hand to the font app.
                        File f = new File(config.baseDirectory, config.outputDirName + File.separator + config.baseFontName);
                        String filePath = f.getPath();
                        System.out.println("onTaskCompleted => " + filePath);

                        if (copied){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setComponent(new ComponentName("com.transsion.magicfont","com.transsion.fantasyfont.fonts.activity.FontActivity"));
                            boolean n;
                            // The intent is used here only to test which of the two component
                            // names resolves; n is true if either one does. If one resolves, the
                            // user confirms first in a dialog. Otherwise launchFontApp tries both
                            // anyway and shows its own message if neither starts.
                            if (intent.resolveActivityInfo(activity.getPackageManager(), 0) == null){
                                intent.setComponent(new ComponentName("com.transsion.magicfont",
                                        "com.transsion.magicfonts.fonts.activity.FontActivity"));
                                n = intent.resolveActivityInfo(activity.getPackageManager(), 0) != null;
                            }
                            else
                                n = true;

                            if (n){
                                ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
                                builder.animated = true;
                                builder.setIcon(R.drawable.ic_font_app);
                                builder.setTitle(R.string.notice);
                                builder.message = activity.getString(R.string.tecno_font_ready, fontName);
                                builder.setPositiveButton(R.string.tecno_apply_font, new FontDialogClickListener(TecnoXFontInstaller3.this, 0, filePath));
                                builder.show();
                            }
                            else
                                TecnoXFontUtils.launchFontApp(activity, fontName, filePath, config.fontName);
                        }
                        else
                            showErrorDialog(null);
                    }

                    @Override
                    public void onFailure(String message) {
                        progressDialog.dismiss();
                        showErrorDialog(message);
                    }
                });
    }

    /**
     * Any failed step falls through to the access dialog at the end: no saved uri, an unusable
     * tree, an output folder that is not found, or a file that cannot be created.
     */
    @RequiresApi
    public final void installViaDocumentTree() throws FileNotFoundException {
        //Load saved uri
        logBuilder.append("- Load saved uri").append("\n");
        Uri uri = SAFConstants.findPersistedUri(activity,
                config.savedUriKey);
        if (uri != null) {
            //build documentTree
            logBuilder.append("- Build document fromTreeUri").append("\n");
            DocumentFile baseDocDir = DocumentFile.fromTreeUri(activity, uri);
            if (baseDocDir != null && baseDocDir.exists()) {
                //Go output directory
                logBuilder.append("- Navigate to output directory").append("\n");
                // The relative path is walked one segment at a time from the tree root, so "a/b"
                // looks up a and then b inside it.
                String[] split = config.outputDirName.split(File.separator);
                DocumentFile output = baseDocDir;
                for (String out : split) {
                    output = SAFConstants.findDocumentFile(output, out);
                }

                if (output != null) {
                    //Delete previous font
                    logBuilder.append("- Check previous font file!").append("\n");
                    DocumentFile prev = output.findFile(config.previousFontName);
                    if (prev != null && prev.exists()) {
                        logBuilder.append(" - Delete previous font file = ")
                                .append(prev.delete()).append("\n");
                    }

                    //Create new font
                    logBuilder.append("- Create a new font file!").append("\n");
                    DocumentFile file = output.createFile("*/*", config.baseFontName);
                    if (file != null && file.exists()) {
                        OutputStream os = activity.getContentResolver().openOutputStream(file.getUri());
                        copyFontAsync(os);
                        // Return here so the access dialog below is shown only when writing was
                        // not possible.
                        return;
                    }
                }
            }
        }

        Objects.requireNonNull(activity);
        StorageManager mStorageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
        String msg;
        StorageVolume primaryStorageVolume = mStorageManager.getPrimaryStorageVolume();
        // StorageVolume.getDirectory needs API 30, which matches the Android 11 guard in install.
        File directory = primaryStorageVolume.getDirectory();
        // Whether a folder named savedUriKey exists at the root of primary storage decides which
        // of the two messages is shown. The second message uses the key twice.
        File fontMagicFonts = new File(directory, config.savedUriKey);
        if (fontMagicFonts.exists())
            msg = activity.getString(R.string.tecno_saf_choose_folder, config.savedUriKey);
        else
            msg = activity.getString(R.string.tecno_saf_create_folder, config.savedUriKey, config.savedUriKey);
        ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
        builder.setTitle(R.string.attention);
        builder.style = Style.HEADER_WITH_TITLE;
        builder.message = Markwon.builder(activity).build().toMarkdown(msg);
        builder.setPositiveButton(R.string.tecno_grant_access, new FontDialogClickListener(this, 2, mStorageManager));
        builder.show();
    }

    /**
     * A non-null message goes on its own line after the step log; null shows the log alone.
     */
    public final void showErrorDialog(String message) {
        ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
        builder.setTitle(R.string.tecno_install_error);
        builder.setIcon(R.drawable.ic_warning);
        builder.message = logBuilder + (message == null ? "" : "\n" + message);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

}
