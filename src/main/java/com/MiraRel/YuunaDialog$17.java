/*
 * Runnable holding one card LinearLayout, fixed at construction, for its native run method to act
 * on.
 */
package com.MiraRel;

import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$17 implements Runnable {
    private final LinearLayout val$card;

    static {
        EntryPoint.stub(15);
    }

    YuunaDialog$17(LinearLayout card) {
        val$card = card;
    }

    @Override
    public native void run();
}
