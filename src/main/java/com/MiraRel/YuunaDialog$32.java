/*
 * Click listener holding a boolean array flag, the full-description outer layout and its Dialog.
 * The array is passed by reference, so writes to its elements are shared with the code that
 * created it.
 */
package com.MiraRel;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$32 implements View.OnClickListener {
    private final boolean[] val$isClosingFull;
    private final LinearLayout val$fullOuter;
    private final Dialog val$fullDialog;

    static {
        EntryPoint.stub(36);
    }

    YuunaDialog$32(boolean[] isClosingFull, LinearLayout fullOuter, Dialog fullDialog) {
        val$isClosingFull = isClosingFull;
        val$fullOuter = fullOuter;
        val$fullDialog = fullDialog;
    }

    @Override
    public native void onClick(View v);
}
