package com.valrarel.zfont2.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one local font file item. The CardView root and four text views are final and
 * non-null, and getRoot returns the same object as the public rootView.
 */
public final class LocalFontFileItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView sizeText;

  public LocalFontFileItemBinding(@NonNull CardView rootView, @NonNull TextView dateText,
      @NonNull TextView nameText, @NonNull TextView pathText, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.nameText = nameText;
    this.pathText = pathText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
