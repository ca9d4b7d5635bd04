/*
 * Click listener tied to one slot of a View.OnClickListener array. The array is held by reference,
 * so later writes to its elements are seen here.
 */
package com.MiraRel;

import android.view.View;

import np.dcc.protect.EntryPoint;

class YuunaDialog$12 implements View.OnClickListener {
    private final View.OnClickListener[] val$listeners;
    private final int val$finalIndex;

    static {
        EntryPoint.stub(1);
    }

    YuunaDialog$12(View.OnClickListener[] listeners, int finalIndex) {
        val$listeners = listeners;
        // The index is fixed per instance; any use of it as an index needs 0 <= finalIndex <
        // listeners.length, or Java throws ArrayIndexOutOfBoundsException.
        val$finalIndex = finalIndex;
    }

    @Override
    public native void onClick(View v);
}
