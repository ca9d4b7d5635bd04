package com.valrarel.zfont2.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText share a type, so swapping them compiles. card is both the public
   * root field and what getRoot returns.
   */
  public CategoryItemBinding(@NonNull CardView card,
      @NonNull TextView titleText, @NonNull FrameLayout container,
      @NonNull TextView subtitleText) {
    this.card = card;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return card;
  }
}
