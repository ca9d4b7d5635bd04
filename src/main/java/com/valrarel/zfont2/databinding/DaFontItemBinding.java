/*
 * Binds da_font_item, a CardView root with a TextView, a LinearLayout, a RecyclerView, an
 * ImageView and an ImageButton. Only the three-argument inflate is declared, so every caller
 * chooses the parent and the attach flag. It inflates unattached, optionally adds the root, and
 * then bind resolves five ids in order, throwing for the first one it cannot find.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.valrarel.zfont2.R;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DaFontItemBinding implements ViewBinding {
  /**
   * The card is the layout root and is what getRoot returns.
   */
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

  @NonNull
  public static DaFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures the result is the card itself, which bind casts. addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.da_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaFontItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is title_text, details_layout, font_list, preview_image, download_button. For example,
    // with font_list absent, the first two lookups succeed, id is left as font_list, and its
    // resource name is reported.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.font_list;
      RecyclerView fontList = ViewBindings.findChildViewById(rootView, id);
      if (fontList == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // ClassCastException is thrown if the layout root is not a CardView.
      return new DaFontItemBinding((CardView) rootView, titleText, detailsLayout, fontList, previewImage, downloadButton);
    }
    // getResourceName gives a readable name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
