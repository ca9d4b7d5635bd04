/*
 * Click listener holding a boolean array flag, SharedPreferences, the switch, the outer layout,
 * the Dialog and the Activity. The array is shared by reference, so a flag set in it is visible to
 * every holder, including any YuunaDialog$8 given the same array.
 */
package com.MiraRel;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import np.dcc.protect.EntryPoint;

class YuunaDialog$9 implements View.OnClickListener {
    private final boolean[] val$isDismissing;
    private final SharedPreferences val$prefs;
    private final Switch val$dontShowSwitch;
    private final LinearLayout val$outer;
    private final Dialog val$dialog;
    private final Activity val$activity;

    static {
        EntryPoint.stub(87);
    }

    /**
     * The first five parameters match YuunaDialog$8 in type and order, with the Activity appended
     * last. YuunaDialog$9$1 receives this listener together with the Dialog and Activity.
     */
    YuunaDialog$9(boolean[] isDismissing, SharedPreferences prefs,
                  Switch dontShowSwitch, LinearLayout outer, Dialog dialog, Activity activity) {
        val$isDismissing = isDismissing;
        val$prefs = prefs;
        val$dontShowSwitch = dontShowSwitch;
        val$outer = outer;
        val$dialog = dialog;
        val$activity = activity;
    }

    @Override
    public native void onClick(View v);
}
