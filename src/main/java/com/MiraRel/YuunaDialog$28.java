package com.MiraRel;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

/**
 * Shares the boolean[] by reference with its creator. Writes to its elements are visible to every
 * holder of that array.
 */
class YuunaDialog$28 implements View.OnClickListener {
    private final boolean[] val$isClosingAbout;
    private final LinearLayout val$aboutOuter;
    private final Dialog val$aboutDialog;

    static {
        EntryPoint.stub(63);
    }

    YuunaDialog$28(boolean[] isClosingAbout, LinearLayout aboutOuter, Dialog aboutDialog) {
        val$isClosingAbout = isClosingAbout;
        val$aboutOuter = aboutOuter;
        val$aboutDialog = aboutDialog;
    }

    @Override
    public native void onClick(View v);
}
