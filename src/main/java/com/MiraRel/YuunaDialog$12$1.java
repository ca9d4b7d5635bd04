/*
 * Runnable bound to one YuunaDialog$12 listener plus the clicked View, the listener array and the
 * index. All four are final, so a later run sees exactly the values from construction.
 */
package com.MiraRel;

import android.view.View;

import np.dcc.protect.EntryPoint;

class YuunaDialog$12$1 implements Runnable {
    final YuunaDialog$12 this$1;
    private final View val$v;
    private final View.OnClickListener[] val$listeners;
    private final int val$finalIndex;

    static {
        EntryPoint.stub(0);
    }

    YuunaDialog$12$1(YuunaDialog$12 owner, View v, View.OnClickListener[] listeners, int finalIndex) {
        this$1 = owner;
        val$v = v;
        val$listeners = listeners;
        val$finalIndex = finalIndex;
    }

    @Override
    public native void run();
}
