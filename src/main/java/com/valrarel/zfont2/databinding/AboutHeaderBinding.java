/*
 * Wraps one LinearLayout as a ViewBinding whose getRoot returns it; the constructor is private, so
 * only this class can make an instance.
 */
package com.valrarel.zfont2.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AboutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AboutHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
