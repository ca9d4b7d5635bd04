/*
 * Runnable holding its YuunaDialog$8 owner and the Dialog. Both are final, so a deferred run
 * targets the same Dialog.
 */
package com.MiraRel;

import android.app.Dialog;

import np.dcc.protect.EntryPoint;

class YuunaDialog$8$1 implements Runnable {
    final YuunaDialog$8 this$1;
    private final Dialog val$dialog;

    static {
        EntryPoint.stub(84);
    }

    YuunaDialog$8$1(YuunaDialog$8 owner, Dialog dialog) {
        this$1 = owner;
        val$dialog = dialog;
    }

    @Override
    public native void run();
}
