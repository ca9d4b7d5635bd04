package com.valrarel.zfont2.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Has the same four text views as LocalFontFileItemBinding, in the same constructor order, plus a
 * preview image and a FrameLayout container.
 */
public final class ZfontItemBinding implements ViewBinding {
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

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final FrameLayout container;

  /**
   * The text views share one type, so their argument order must match the field order.
   */
  public ZfontItemBinding(@NonNull CardView rootView, @NonNull TextView dateText,
      @NonNull TextView nameText, @NonNull TextView pathText, @NonNull TextView sizeText,
      @NonNull ImageView previewImage, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.nameText = nameText;
    this.pathText = pathText;
    this.sizeText = sizeText;
    this.previewImage = previewImage;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
