/*
 * Runnable at the end of a chain: it holds its YuunaDialog$34$1 owner and the cards Dialog, both
 * fixed when created.
 */
package com.MiraRel;

import android.app.Dialog;

import np.dcc.protect.EntryPoint;

class YuunaDialog$34$1$1 implements Runnable {
    final YuunaDialog$34$1 this$2;
    private final Dialog val$cardsDialog;

    static {
        EntryPoint.stub(38);
    }

    YuunaDialog$34$1$1(YuunaDialog$34$1 owner, Dialog cardsDialog) {
        this$2 = owner;
        val$cardsDialog = cardsDialog;
    }

    @Override
    public native void run();
}
