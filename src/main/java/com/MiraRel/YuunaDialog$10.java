/*
 * Show listener holding one outer LinearLayout; Android calls onShow after the Dialog it is
 * registered on has been shown.
 */
package com.MiraRel;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$10 implements DialogInterface.OnShowListener {
    private final LinearLayout val$outer;

    static {
        EntryPoint.stub(6);
    }

    YuunaDialog$10(LinearLayout outer) {
        val$outer = outer;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}
