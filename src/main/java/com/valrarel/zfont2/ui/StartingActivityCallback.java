package com.valrarel.zfont2.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.dialog.MyProgressDialog;

import java.util.ArrayList;

/**
 * StartingActivity's storage steps: 0, the old zFont folder picked (Android 11+), whose fonts are
 * then moved; 1, the storage permission answered; 3, the permission dialog's OK; 4, the "action
 * required" dialog's Next, which opens the folder picker.
 */
public class StartingActivityCallback implements ActivityResultCallback, SingleClickListener {
    public final StartingActivity activity;
    public final int which;

    public StartingActivityCallback(StartingActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onActivityResult(Object result) {
        if (which == 1) {
            // Without the permission the app can't keep fonts, so it only goes on once granted.
            if (Boolean.TRUE.equals(result)) activity.checkStoragePermission();
            else activity.finish();
            return;
        }
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            activity.launchMainActivity();
            return;
        }
        Uri treeUri = data.getData();
        activity.getContentResolver().takePersistableUriPermission(treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        DocumentFile rootFile = DocumentFile.fromTreeUri(activity, treeUri);
        MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.dialogBuilder.setTitle(R.string.Loading);
        progressDialog.show();
        new TaskRunner().execute(new MoveOldFontsTask(activity, rootFile, new ArrayList<>(),
                        new MoveProgressHandler(Looper.getMainLooper(), progressDialog)),
                new MoveOldFontsCallback(activity, progressDialog));
    }

    @Override
    public void onClick() {
        if (which == 3) {
            activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (which == 4) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                    DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:zFont"));
            activity.intentLauncher.launch(intent);
        }
    }
}
