/*
 * Stores a LinearLayout root and returns it from getRoot; with its private constructor, instances
 * can be created only inside this class.
 */
package com.valrarel.zfont2.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExtractedFontsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ExtractedFontsDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
