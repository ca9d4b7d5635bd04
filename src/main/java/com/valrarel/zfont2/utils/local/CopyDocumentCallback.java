/*
 * Reports the end of a background document-tree copy on the UI thread. The progress dialog is
 * closed first, then the File the task returned is checked on disk. If it exists, the listener is
 * told about it; if not, a toast names the source document. A task error shows its own message.
 */
package com.valrarel.zfont2.utils.local;

import android.app.Activity;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.Interface.OnNewFileAdd;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.local.FileSavedListener;

import java.io.File;

class CopyDocumentCallback implements TaskRunner.Callback{
    private final MyProgressDialog progressDialog;
    private final OnNewFileAdd listener;
    private final Activity activity;
    private final DocumentFile document;

    CopyDocumentCallback(
            MyProgressDialog progressDialog,
            FileSavedListener listener,
            FragmentActivity activity,
            DocumentFile document
    ){
        this.progressDialog = progressDialog;
        this.listener = listener;
        this.activity = activity;
        this.document = document;
    }

    @Override
    public void onSuccess(Object obj) {
        // The task returns its destination folder even after a failed copy, so existence, not the
        // return itself, decides between success and the copy_error toast.
        final File dest2 = (File) obj;
        progressDialog.dismiss();
        if(dest2.exists()) {
            if(listener!=null) {
                listener.onNewFileAdded(dest2);
            }
        } else {
            Toast.makeText(
                    activity,
                    activity.getString(R.string.copy_error, document.getName()),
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
