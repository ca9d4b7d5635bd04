/*
 * Touch listener for one card LinearLayout. A true result from onTouch consumes the event and
 * keeps Android's default touch and click handling from running.
 */
package com.MiraRel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

class YuunaDialog$36 implements View.OnTouchListener {
    private final LinearLayout val$card;

    static {
        EntryPoint.stub(34);
    }

    YuunaDialog$36(LinearLayout card) {
        val$card = card;
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
