/*
 * Runnable holding its YuunaDialog$20 owner and the social Dialog. Both are final, so running it
 * later still refers to that same Dialog.
 */
package com.MiraRel;

import android.app.Dialog;

import np.dcc.protect.EntryPoint;

class YuunaDialog$20$1 implements Runnable {
    final YuunaDialog$20 this$1;
    private final Dialog val$socialDialog;

    static {
        EntryPoint.stub(52);
    }

    YuunaDialog$20$1(YuunaDialog$20 owner, Dialog socialDialog) {
        this$1 = owner;
        val$socialDialog = socialDialog;
    }

    @Override
    public native void run();
}
