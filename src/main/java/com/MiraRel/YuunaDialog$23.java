/*
 * Touch listener for one LinearLayout button. Returning true consumes the event, so Android skips
 * the view's own touch and click handling for it.
 */
package com.MiraRel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$23 implements View.OnTouchListener {
    private final LinearLayout val$button;

    static {
        EntryPoint.stub(48);
    }

    YuunaDialog$23(LinearLayout button) {
        val$button = button;
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
