/*
 * Click listener for a donate TextView that also keeps an Activity and a link string.
 * YuunaDialog$19$1 takes this listener as owner plus those three values.
 */
package com.MiraRel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import np.dcc.protect.EntryPoint;

class YuunaDialog$19 implements View.OnClickListener {
    private final TextView val$donateBtn;
    private final Activity val$activity;
    private final String val$link;

    static {
        EntryPoint.stub(10);
    }

    YuunaDialog$19(TextView donateBtn, Activity activity, String link) {
        val$donateBtn = donateBtn;
        val$activity = activity;
        val$link = link;
    }

    @Override
    public native void onClick(View v);
}
