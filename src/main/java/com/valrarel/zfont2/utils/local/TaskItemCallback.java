/*
 * Finishes a runTaskItem job on the UI thread. A true result passes the target file to the
 * listener. A false result gives no message, except in EXTRACT mode, where a toast names the
 * archive. Runner errors show their message, or unknown_error when the message is null.
 */
package com.valrarel.zfont2.utils.local;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.Interface.OnNewFileAdd;
import com.valrarel.zfont2.Model.local.TaskItem;
import com.valrarel.zfont2.Model.local.TaskMode;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.local.TaskFileListener;

import java.io.File;

class TaskItemCallback implements TaskRunner.Callback{
    private final MyProgressDialog progressDialog;
    private final OnNewFileAdd listener;
    private final File destFile;
    private final TaskItem taskItem;
    private final Activity activity;

    TaskItemCallback(
            MyProgressDialog progressDialog,
            TaskFileListener listener,
            File destFile,
            TaskItem taskItem,
            FragmentActivity activity
    ) {
        this.progressDialog = progressDialog;
        this.listener = listener;
        this.destFile = destFile;
        this.taskItem = taskItem;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        final boolean result = (boolean) obj;
        progressDialog.dismiss();
        // Because of the early returns, the final listener call runs only when the result is true
        // and a listener exists.
        if(result){
           if(listener==null){
               return;
           }
        } else {
            // Failed moves and copies close the dialog without any message.
            if(taskItem.mode!=TaskMode.EXTRACT){
                return;
            }
            Toast.makeText(activity, activity.getString(R.string.extract_error, taskItem.file.getName()), Toast.LENGTH_SHORT).show();
            return;
        }
        listener.onNewFileAdded(destFile);
    }

    @Override
    public void onFailure(String error) {
        progressDialog.dismiss();
        Toast.makeText(activity, error==null ? activity.getString(R.string.unknown_error) : error, Toast.LENGTH_SHORT).show();
    }
}
