/*
 * A ViewBinding with no views; getRoot throws a NullPointerException on every call instead of
 * returning a root.
 */
package com.valrarel.zfont2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchDialogBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        throw new NullPointerException("Class has no layout data binding properties");
    }
}
