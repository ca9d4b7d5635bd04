/*
 * Show listener holding the cards outer layout and a list LinearLayout. The list has the
 * LinearLayout type that YuunaDialog.access$12 passes on to animateStaggerCardsModern.
 */
package com.MiraRel;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$35 implements DialogInterface.OnShowListener {
    private final LinearLayout val$cardsOuter;
    private final LinearLayout val$list;

    static {
        EntryPoint.stub(33);
    }

    YuunaDialog$35(LinearLayout cardsOuter, LinearLayout list) {
        val$cardsOuter = cardsOuter;
        val$list = list;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}
