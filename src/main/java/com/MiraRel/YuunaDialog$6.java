/*
 * Click listener that stores only an Activity, unlike the sibling listeners that also keep two
 * Typeface values.
 */
package com.MiraRel;

import android.app.Activity;
import android.view.View;

import np.dcc.protect.EntryPoint;

class YuunaDialog$6 implements View.OnClickListener {
    private final Activity val$activity;

    static {
        EntryPoint.stub(42);
    }

    YuunaDialog$6(Activity activity) {
        val$activity = activity;
    }

    @Override
    public native void onClick(View v);
}
