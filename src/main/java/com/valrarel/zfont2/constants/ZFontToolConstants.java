/*
 * Passes a file to another app through an intent action given by the caller, as a content URI in
 * the "PATH" extra. A missing file only shows a toast. When no activity handles the action, a
 * dialog offers an install button or a dismiss button, and ZFontToolDialogClickListener learns
 * which one was pressed through 0 or 1.
 */
package com.valrarel.zfont2.constants;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import java.io.File;

import unnamed.ZFontToolDialogClickListener;

public class ZFontToolConstants {

    public static void openFileWithAction(@NonNull ZFontBaseActivity context, @NonNull File filePath, @NonNull String action) {
        if (filePath.exists()) {
            Intent intent = new Intent(action);
            // Resolving first decides between launching and showing the install dialog, so
            // startActivity is never reached without a handler.
            if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                Uri fileUri = Constants.getFileUri(context, filePath);
                intent.putExtra("PATH", fileUri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Access is granted explicitly to the package named by R.string.zfile_package,
                // because the URI travels in an extra rather than the intent data, and grant flags
                // on an intent cover only its data and clip data.
                context.grantUriPermission(context.getString(R.string.zfile_package), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                context.startActivityWithAd(intent);
            } else
                new ZAlertMaterialDialog.Builder(context)
                        .setIcon(R.drawable.ic_open_file_dialog)
                        .setTitle(R.string.zfile_missing_title)
                        .setMessage(R.string.zfile_missing_message)
                        .setPositiveButton(R.string.install_zfile, new ZFontToolDialogClickListener(context, 0))
                        .setNegativeButton(R.string.not_now_zfile, new ZFontToolDialogClickListener(context, 1))
                        .show();
        } else Toast.makeText(context, R.string.file_not_found, Toast.LENGTH_SHORT).show();
    }

}
