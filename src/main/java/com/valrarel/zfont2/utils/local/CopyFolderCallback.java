/*
 * Runs on the UI thread once CopyFolderTask finishes. It closes the progress dialog; if the
 * returned destination folder exists, it passes that folder to the listener, otherwise it shows
 * copy_error with the source folder's name. Errors from the task runner show as a toast after the
 * dialog closes.
 */
package com.valrarel.zfont2.utils.local;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.Interface.OnNewFileAdd;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.local.FileSavedListener;

import java.io.File;

class CopyFolderCallback implements TaskRunner.Callback{
    private final MyProgressDialog progressDialog;
    private final OnNewFileAdd listener;
    private final Activity activity;
    private final File sourceFile;

    CopyFolderCallback(
            MyProgressDialog progressDialog,
            FileSavedListener listener,
            FragmentActivity activity,
            File sourceFile
    ){
        this.progressDialog = progressDialog;
        this.listener = listener;
        this.activity = activity;
        this.sourceFile = sourceFile;
    }

    @Override
    public void onSuccess(Object obj) {
        final File dest2 = (File) obj;
        progressDialog.dismiss();
        // Existence decides the outcome, because the task returns the folder path whether or not
        // anything was copied into it.
        if(dest2.exists()){
            if(listener!=null) {
                listener.onNewFileAdded(dest2);
            }
        } else {
            Toast.makeText(
                    activity,
                    activity.getString(R.string.copy_error, sourceFile.getName()),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public void onFailure(String error) {
        progressDialog.dismiss();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
