/*
 * Runnable holding its YuunaDialog$38 owner and one card View, both fixed at construction.
 */
package com.MiraRel;

import android.view.View;

import np.dcc.protect.EntryPoint;

class YuunaDialog$38$1 implements Runnable {
    final YuunaDialog$38 this$1;
    private final View val$card;

    static {
        EntryPoint.stub(45);
    }

    YuunaDialog$38$1(YuunaDialog$38 owner, View card) {
        this$1 = owner;
        val$card = card;
    }

    @Override
    public native void run();
}
