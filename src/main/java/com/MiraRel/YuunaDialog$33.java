/*
 * Show listener holding the full-description outer LinearLayout; Android calls onShow after its
 * Dialog has been displayed.
 */
package com.MiraRel;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$33 implements DialogInterface.OnShowListener {
    private final LinearLayout val$fullOuter;

    static {
        EntryPoint.stub(37);
    }

    YuunaDialog$33(LinearLayout fullOuter) {
        val$fullOuter = fullOuter;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}
