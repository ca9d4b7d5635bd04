/*
 * Runs on the Looper it is given and shows each message's obj, converted with toString, as the
 * progress dialog text; obj must be non-null.
 */
package com.valrarel.zfont2.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.valrarel.zfont2.dialog.MyProgressDialog;

class MoveProgressHandler extends Handler {
    public final MyProgressDialog progressDialog;

    public MoveProgressHandler(Looper looper, MyProgressDialog myProgressDialog) {
        super(looper);
        this.progressDialog = myProgressDialog;
    }

    @Override
    public final void handleMessage(@NonNull Message message) {
        super.handleMessage(message);
        this.progressDialog.setMessage(message.obj.toString());
    }
}
