/*
 * Click listener holding a boolean array flag, a close TextView, the cards outer layout and the
 * cards Dialog. The array is shared by reference, so state written into it reaches every holder of
 * the same array. YuunaDialog$34$1 is built from this listener and the other three values.
 */
package com.MiraRel;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import np.dcc.protect.EntryPoint;

class YuunaDialog$34 implements View.OnClickListener {
    private final boolean[] val$isClosingCards;
    private final TextView val$closeCards;
    private final LinearLayout val$cardsOuter;
    private final Dialog val$cardsDialog;

    static {
        EntryPoint.stub(32);
    }

    YuunaDialog$34(boolean[] isClosingCards, TextView closeCards, LinearLayout cardsOuter, Dialog cardsDialog) {
        val$isClosingCards = isClosingCards;
        val$closeCards = closeCards;
        val$cardsOuter = cardsOuter;
        val$cardsDialog = cardsDialog;
    }

    @Override
    public native void onClick(View v);
}
