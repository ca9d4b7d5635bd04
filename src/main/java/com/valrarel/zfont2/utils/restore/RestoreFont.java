/*
 * Keeps the activity it was built with, and holds no other state or behavior.
 */
package com.valrarel.zfont2.utils.restore;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public class RestoreFont {
    public final Activity activity;

    public RestoreFont(FragmentActivity activity) {
        this.activity = activity;
    }
}
