/*
 * Click listener holding a boolean array flag, the donation outer layout and the donation Dialog.
 * The array is shared by reference, so a flag set through it is seen by every other holder of that
 * array. YuunaDialog$25$1 takes this listener and the same Dialog.
 */
package com.MiraRel;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$25 implements View.OnClickListener {
    private final boolean[] val$isClosingDonation;
    private final LinearLayout val$donationOuter;
    private final Dialog val$donationDialog;

    static {
        EntryPoint.stub(60);
    }

    YuunaDialog$25(boolean[] isClosingDonation, LinearLayout donationOuter, Dialog donationDialog) {
        val$isClosingDonation = isClosingDonation;
        val$donationOuter = donationOuter;
        val$donationDialog = donationDialog;
    }

    @Override
    public native void onClick(View v);
}
