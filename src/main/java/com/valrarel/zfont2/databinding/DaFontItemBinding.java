package com.valrarel.zfont2.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is card, exposed both as a public field and through getRoot.
 */
public final class DaFontItemBinding implements ViewBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RecyclerView fontList;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageButton downloadButton;

  /**
   * An ImageButton is also an ImageView, so downloadButton can be passed as previewImage without a
   * compile error. The other arguments all have distinct types.
   */
  public DaFontItemBinding(@NonNull CardView card,
      @NonNull TextView titleText, @NonNull LinearLayout detailsLayout,
      @NonNull RecyclerView fontList, @NonNull ImageView previewImage,
      @NonNull ImageButton downloadButton) {
    this.card = card;
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.fontList = fontList;
    this.previewImage = previewImage;
    this.downloadButton = downloadButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return card;
  }
}
