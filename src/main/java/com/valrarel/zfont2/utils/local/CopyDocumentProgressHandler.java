/*
 * Turns progress messages posted from the copy thread into dialog text.
 * LocalUtils.copyDocumentFolder builds it on the main looper, so setMessage runs on the UI thread.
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

class CopyDocumentProgressHandler extends Handler {

    private final MyProgressDialog progressDialog;
    private final Activity activity;

    CopyDocumentProgressHandler(Looper looper, MyProgressDialog progressDialog, FragmentActivity activity) {
        super(looper);
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // obj must be set: it carries the path string built by CopyDocumentTreeTask, such as
        // "Fonts/sub/a.ttf", which fills the copying2 text.
        progressDialog.setMessage(
                activity.getString(
                        R.string.copying2,
                        msg.obj.toString()
                )
        );
    }
}
