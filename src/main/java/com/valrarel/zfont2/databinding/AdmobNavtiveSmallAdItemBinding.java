/*
 * Keeps a CardView root and returns it from getRoot; because the constructor is private, only this
 * class can create a binding.
 */
package com.valrarel.zfont2.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AdmobNavtiveSmallAdItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private AdmobNavtiveSmallAdItemBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
