/*
 * Touch listener for one LinearLayout button. Returning true from onTouch tells Android the event
 * is consumed, so the view's own touch handling, including click detection, is skipped.
 */
package com.MiraRel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$15 implements View.OnTouchListener {
    private final LinearLayout val$button;

    static {
        EntryPoint.stub(12);
    }

    YuunaDialog$15(LinearLayout button) {
        val$button = button;
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
