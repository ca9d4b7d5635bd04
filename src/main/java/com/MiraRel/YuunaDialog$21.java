/*
 * Show listener holding the social outer LinearLayout. Android calls onShow after the Dialog this
 * listener is set on has been displayed.
 */
package com.MiraRel;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$21 implements DialogInterface.OnShowListener {
    private final LinearLayout val$socialOuter;

    static {
        EntryPoint.stub(54);
    }

    YuunaDialog$21(LinearLayout socialOuter) {
        val$socialOuter = socialOuter;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}
