/*
 * Holds a single LinearLayout and returns it from getRoot to satisfy ViewBinding; with a private
 * constructor, instances can only be created from inside this class.
 */
package com.valrarel.zfont2.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAdbMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAdbMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
