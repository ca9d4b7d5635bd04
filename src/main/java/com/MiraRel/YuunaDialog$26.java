/*
 * Show listener holding the donation outer LinearLayout. Android calls onShow after the Dialog it
 * is registered on has been displayed.
 */
package com.MiraRel;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$26 implements DialogInterface.OnShowListener {
    private final LinearLayout val$donationOuter;

    static {
        EntryPoint.stub(61);
    }

    YuunaDialog$26(LinearLayout donationOuter) {
        val$donationOuter = donationOuter;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}
