/*
 * Click listener storing an Activity and two Typefaces for its native onClick. They are kept in
 * the order YuunaDialog's access$0 to access$4 and access$9 expect.
 */
package com.MiraRel;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import np.dcc.protect.EntryPoint;

class YuunaDialog$11 implements View.OnClickListener {
    private final Activity val$activity;
    private final Typeface val$fontRobotoBold;
    private final Typeface val$fontRobotoRegular;

    static {
        // This runs once when the class is initialized, ahead of the first instance's constructor.
        EntryPoint.stub(7);
    }

    YuunaDialog$11(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular) {
        val$activity = activity;
        val$fontRobotoBold = fontRobotoBold;
        val$fontRobotoRegular = fontRobotoRegular;
    }

    @Override
    public native void onClick(View v);
}
