/*
 * Runnable holding one child View, fixed at construction, for its native run method.
 */
package com.MiraRel;

import android.view.View;

import np.dcc.protect.EntryPoint;

class YuunaDialog$13 implements Runnable {
    private final View val$child;

    static {
        EntryPoint.stub(2);
    }

    YuunaDialog$13(View child) {
        val$child = child;
    }

    @Override
    public native void run();
}
