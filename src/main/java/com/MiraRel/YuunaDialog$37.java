/*
 * Click listener for a card that also keeps an Activity and a link string. YuunaDialog$37$1 is
 * built from this listener as owner plus those three values.
 */
package com.MiraRel;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$37 implements View.OnClickListener {
    private final LinearLayout val$card;
    private final Activity val$activity;
    private final String val$link;

    static {
        EntryPoint.stub(44);
    }

    YuunaDialog$37(LinearLayout card, Activity activity, String link) {
        val$card = card;
        val$activity = activity;
        val$link = link;
    }

    @Override
    public native void onClick(View v);
}
