/*
 * Show listener holding the changelog outer LinearLayout. Android calls onShow after the Dialog it
 * is registered on has been shown.
 */
package com.MiraRel;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$31 implements DialogInterface.OnShowListener {
    private final LinearLayout val$changelogOuter;

    static {
        EntryPoint.stub(59);
    }

    YuunaDialog$31(LinearLayout changelogOuter) {
        val$changelogOuter = changelogOuter;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}
