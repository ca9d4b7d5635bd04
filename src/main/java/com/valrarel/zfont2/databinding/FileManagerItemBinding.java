package com.valrarel.zfont2.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FileManagerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView detailText;

  /**
   * nameText and detailText are both TextViews, so swapping them compiles and binds the wrong
   * text. itemLayout is the root returned by getRoot.
   */
  public FileManagerItemBinding(@NonNull RelativeLayout itemLayout, @NonNull TextView nameText,
      @NonNull ImageView iconImage, @NonNull TextView detailText) {
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return itemLayout;
  }
}
