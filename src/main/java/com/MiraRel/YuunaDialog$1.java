/*
 * Click listener that keeps an Activity with a bold and a regular Typeface for its native onClick.
 * The three values come in the same order as the arguments of YuunaDialog's Activity-and-font
 * access$ bridges.
 */
package com.MiraRel;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import np.dcc.protect.EntryPoint;

class YuunaDialog$1 implements View.OnClickListener {
    private final Activity val$activity;
    private final Typeface val$fontRobotoBold;
    private final Typeface val$fontRobotoRegular;

    static {
        // This runs once at class initialization, before any instance can be constructed or
        // clicked.
        EntryPoint.stub(11);
    }

    YuunaDialog$1(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular) {
        val$activity = activity;
        val$fontRobotoBold = fontRobotoBold;
        val$fontRobotoRegular = fontRobotoRegular;
    }

    @Override
    public native void onClick(View v);
}
