/*
 * Keeps a LinearLayout root for getRoot; the private constructor means only this class can create
 * an instance.
 */
package com.valrarel.zfont2.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FileManagerOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FileManagerOptionsItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
