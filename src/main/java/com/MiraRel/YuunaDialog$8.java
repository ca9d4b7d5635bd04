/*
 * Click listener holding a boolean array flag, SharedPreferences, the switch, the outer layout and
 * the Dialog. The array is shared by reference, so a flag written into it is seen by the code that
 * created it and by any other listener given the same array. YuunaDialog$8$1 is built from this
 * listener and the same Dialog.
 */
package com.MiraRel;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import np.dcc.protect.EntryPoint;

class YuunaDialog$8 implements View.OnClickListener {
    private final boolean[] val$isDismissing;
    private final SharedPreferences val$prefs;
    private final Switch val$dontShowSwitch;
    private final LinearLayout val$outer;
    private final Dialog val$dialog;

    static {
        EntryPoint.stub(85);
    }

    /**
     * prefs and dontShowSwitch are the same kinds of values YuunaDialog$7 stores, so both
     * listeners act on one preference store and one switch when handed the same objects.
     */
    YuunaDialog$8(boolean[] isDismissing, SharedPreferences prefs,
                  Switch dontShowSwitch, LinearLayout outer, Dialog dialog) {
        val$isDismissing = isDismissing;
        val$prefs = prefs;
        val$dontShowSwitch = dontShowSwitch;
        val$outer = outer;
        val$dialog = dialog;
    }

    @Override
    public native void onClick(View v);
}
