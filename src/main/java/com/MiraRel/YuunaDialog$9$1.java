/*
 * Runnable holding its YuunaDialog$9 owner, the Dialog and the Activity. All three are final, so
 * running it later still uses the Dialog and Activity from creation time.
 */
package com.MiraRel;

import android.app.Activity;
import android.app.Dialog;

import np.dcc.protect.EntryPoint;

class YuunaDialog$9$1 implements Runnable {
    final YuunaDialog$9 this$1;
    private final Dialog val$dialog;
    private final Activity val$activity;

    static {
        EntryPoint.stub(86);
    }

    YuunaDialog$9$1(YuunaDialog$9 owner, Dialog dialog, Activity activity) {
        this$1 = owner;
        val$dialog = dialog;
        val$activity = activity;
    }

    @Override
    public native void run();
}
