/*
 * Runnable holding its YuunaDialog$16 owner and the same button, Activity and URL. The Activity
 * and URL pair has the shape of YuunaDialog.access$7, the bridge to openUrl.
 */
package com.MiraRel;

import android.app.Activity;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$16$1 implements Runnable {
    final YuunaDialog$16 this$1;
    private final LinearLayout val$button;
    private final Activity val$activity;
    private final String val$url;

    static {
        EntryPoint.stub(13);
    }

    YuunaDialog$16$1(YuunaDialog$16 owner, LinearLayout button, Activity activity, String url) {
        this$1 = owner;
        val$button = button;
        val$activity = activity;
        val$url = url;
    }

    @Override
    public native void run();
}
