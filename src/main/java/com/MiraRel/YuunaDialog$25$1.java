/*
 * Runnable holding its YuunaDialog$25 owner and the donation Dialog. Both are final, so a deferred
 * run still targets that Dialog.
 */
package com.MiraRel;

import android.app.Dialog;

import np.dcc.protect.EntryPoint;

class YuunaDialog$25$1 implements Runnable {
    final YuunaDialog$25 this$1;
    private final Dialog val$donationDialog;

    static {
        EntryPoint.stub(51);
    }

    YuunaDialog$25$1(YuunaDialog$25 owner, Dialog donationDialog) {
        this$1 = owner;
        val$donationDialog = donationDialog;
    }

    @Override
    public native void run();
}
