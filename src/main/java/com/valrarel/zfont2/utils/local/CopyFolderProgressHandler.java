/*
 * Shows progress text sent from CopyFolderTask's worker thread. LocalUtils.copyFolder gives it the
 * main looper, so the dialog is updated on the UI thread.
 */
package com.valrarel.zfont2.utils.local;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.dialog.MyProgressDialog;

class CopyFolderProgressHandler extends Handler {

    private final MyProgressDialog progressDialog;
    private final Activity activity;

    CopyFolderProgressHandler(Looper looper, MyProgressDialog progressDialog, FragmentActivity activity){
        super(looper);
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // msg.obj is the destination folder name joined to the file's relative path, such as
        // "Fonts/a/b.ttf", formatted through the copying2 string.
        progressDialog.setMessage(
                activity.getString(
                        R.string.copying2,
                        msg.obj.toString()
                )
        );
    }
}
