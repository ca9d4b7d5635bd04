/*
 * Click listener holding a boolean array flag, the about outer layout and the about Dialog. The
 * array is held by reference, so any flag written into it is seen by all code sharing that same
 * array.
 */
package com.MiraRel;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

/**
 * Show listener holding the about outer LinearLayout. Android calls onShow once the Dialog it is
 * set on has been displayed.
 */
class YuunaDialog$29 implements DialogInterface.OnShowListener {
    private final LinearLayout val$aboutOuter;

    static {
        EntryPoint.stub(56);
    }

    YuunaDialog$29(LinearLayout aboutOuter) {
        val$aboutOuter = aboutOuter;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}
