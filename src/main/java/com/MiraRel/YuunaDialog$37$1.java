/*
 * Runnable holding its YuunaDialog$37 owner, the card, the Activity and a link string. The
 * Activity and link pair fits the arguments of YuunaDialog.access$7, the bridge to openUrl.
 */
package com.MiraRel;

import android.app.Activity;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$37$1 implements Runnable {
    final YuunaDialog$37 this$1;
    private final LinearLayout val$card;
    private final Activity val$activity;
    private final String val$link;

    static {
        EntryPoint.stub(35);
    }

    YuunaDialog$37$1(YuunaDialog$37 owner, LinearLayout card, Activity activity, String link) {
        this$1 = owner;
        val$card = card;
        val$activity = activity;
        val$link = link;
    }

    @Override
    public native void run();
}
