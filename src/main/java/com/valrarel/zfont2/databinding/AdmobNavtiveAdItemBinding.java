/*
 * Keeps a LinearLayout root and returns it from getRoot; the constructor is private, so only code
 * inside this class can create a binding.
 */
package com.valrarel.zfont2.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdmobNavtiveAdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdmobNavtiveAdItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
