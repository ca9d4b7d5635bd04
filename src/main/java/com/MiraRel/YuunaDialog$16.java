/*
 * Click listener carrying a button, its Activity and a URL string. YuunaDialog$16$1 is constructed
 * from this listener as owner plus these same three values.
 */
package com.MiraRel;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$16 implements View.OnClickListener {
    private final LinearLayout val$button;
    private final Activity val$activity;
    private final String val$url;

    static {
        EntryPoint.stub(14);
    }

    YuunaDialog$16(LinearLayout button, Activity activity, String url) {
        val$button = button;
        val$activity = activity;
        val$url = url;
    }

    @Override
    public native void onClick(View v);
}
