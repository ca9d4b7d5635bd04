/*
 * Runnable holding one row LinearLayout; each YuunaDialog$38$1 takes an instance of this runnable
 * as its owner.
 */
package com.MiraRel;

import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$38 implements Runnable {
    private final LinearLayout val$rowLayout;

    static {
        EntryPoint.stub(46);
    }

    YuunaDialog$38(LinearLayout rowLayout) {
        val$rowLayout = rowLayout;
    }

    @Override
    public native void run();
}
