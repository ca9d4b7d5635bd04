/*
 * Checked-change listener holding SharedPreferences and the switch. Android calls onCheckedChanged
 * with the new state each time the switch's checked value changes, including changes made through
 * setChecked.
 */
package com.MiraRel;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Switch;

import np.dcc.protect.EntryPoint;

class YuunaDialog$7 implements CompoundButton.OnCheckedChangeListener {
       private final SharedPreferences val$prefs;
       private final Switch val$dontShowSwitch;

       static {
           EntryPoint.stub(43);
       }

       YuunaDialog$7(SharedPreferences prefs, Switch dontShowSwitch) {
           val$prefs = prefs;
           val$dontShowSwitch = dontShowSwitch;
       }

       @Override
       public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
