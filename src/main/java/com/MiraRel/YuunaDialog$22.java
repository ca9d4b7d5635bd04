/*
 * Runnable holding one LinearLayout button, fixed when created, for its native run method.
 */
package com.MiraRel;

import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$22 implements Runnable {
    private final LinearLayout val$button;

    static {
        EntryPoint.stub(55);
    }

    YuunaDialog$22(LinearLayout button) {
        val$button = button;
    }

    @Override
    public native void run();
}
