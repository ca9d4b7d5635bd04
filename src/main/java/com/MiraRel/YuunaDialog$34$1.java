/*
 * Runnable holding its YuunaDialog$34 owner with the close TextView, cards outer layout and cards
 * Dialog. YuunaDialog$34$1$1 takes this runnable as owner with the same Dialog, so the chain of
 * owners leads back to the click listener.
 */
package com.MiraRel;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import np.dcc.protect.EntryPoint;

class YuunaDialog$34$1 implements Runnable {
    final YuunaDialog$34 this$1;
    private final TextView val$closeCards;
    private final LinearLayout val$cardsOuter;
    private final Dialog val$cardsDialog;

    static {
        EntryPoint.stub(39);
    }

    YuunaDialog$34$1(YuunaDialog$34 owner, TextView closeCards, LinearLayout cardsOuter, Dialog cardsDialog) {
        this$1 = owner;
        val$closeCards = closeCards;
        val$cardsOuter = cardsOuter;
        val$cardsDialog = cardsDialog;
    }

    @Override
    public native void run();
}
