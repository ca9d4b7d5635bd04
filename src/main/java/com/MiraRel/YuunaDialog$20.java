/*
 * Click listener holding a boolean array flag, the social outer layout and the social Dialog. The
 * array is shared by reference, so a flag written through it is visible to every holder of the
 * same array. YuunaDialog$20$1 is built from this listener and the same Dialog.
 */
package com.MiraRel;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$20 implements View.OnClickListener {
    private final boolean[] val$isClosingSocial;
    private final LinearLayout val$socialOuter;
    private final Dialog val$socialDialog;

    static {
        EntryPoint.stub(53);
    }

    YuunaDialog$20(boolean[] isClosingSocial, LinearLayout socialOuter, Dialog socialDialog) {
        val$isClosingSocial = isClosingSocial;
        val$socialOuter = socialOuter;
        val$socialDialog = socialDialog;
    }

    @Override
    public native void onClick(View v);
}
