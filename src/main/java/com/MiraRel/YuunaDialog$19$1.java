/*
 * Runnable holding its YuunaDialog$19 owner, the donate TextView, the Activity and a link string.
 * The Activity and link pair fits YuunaDialog.access$7, the bridge to openUrl.
 */
package com.MiraRel;

import android.app.Activity;
import android.widget.TextView;

import np.dcc.protect.EntryPoint;

class YuunaDialog$19$1 implements Runnable {
    final YuunaDialog$19 this$1;
    private final TextView val$donateBtn;
    private final Activity val$activity;
    private final String val$link;

    static {
        EntryPoint.stub(9);
    }

    YuunaDialog$19$1(YuunaDialog$19 owner, TextView donateBtn, Activity activity, String link) {
        this$1 = owner;
        val$donateBtn = donateBtn;
        val$activity = activity;
        val$link = link;
    }

    @Override
    public native void run();
}
