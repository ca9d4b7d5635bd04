/*
 * Closes the save dialog when ExtractTask finishes and reports the outcome. A non-null File goes
 * to the listener if there is one, a null result shows unknown_error, and a task failure shows its
 * own message.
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

class SaveStreamCallback implements TaskRunner.Callback{
    private final MyProgressDialog progressDialog;
    private final OnNewFileAdd listener;
    private final Activity activity;

    SaveStreamCallback(
            MyProgressDialog progressDialog,
            FileSavedListener listener,
            FragmentActivity activity
    ){
        this.progressDialog = progressDialog;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        final File file = (File) obj;
        progressDialog.dismiss();
        // Only a null result counts as failure here; unlike the copy callbacks, this one does not
        // check that the file exists.
        if(file!=null){
            if(listener!=null) {
                listener.onNewFileAdded(file);
            }
        }else{
            Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String error) {
        progressDialog.dismiss();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
