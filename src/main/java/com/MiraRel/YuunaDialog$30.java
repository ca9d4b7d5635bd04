/*
 * Click listener holding a boolean array flag, the changelog outer layout and the changelog
 * Dialog. The array is shared by reference, so a flag written by one holder is visible to every
 * other code path given the same array.
 */
package com.MiraRel;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$30 implements View.OnClickListener {
    private final boolean[] val$isClosingChangelog;
    private final LinearLayout val$changelogOuter;
    private final Dialog val$changelogDialog;

    static {
        EntryPoint.stub(58);
    }

    YuunaDialog$30(boolean[] isClosingChangelog, LinearLayout changelogOuter, Dialog changelogDialog) {
        val$isClosingChangelog = isClosingChangelog;
        val$changelogOuter = changelogOuter;
        val$changelogDialog = changelogDialog;
    }

    @Override
    public native void onClick(View v);
}
