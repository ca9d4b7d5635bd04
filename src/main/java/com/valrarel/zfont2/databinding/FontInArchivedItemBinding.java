package com.valrarel.zfont2.databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FontInArchivedItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView detailText;

  /**
   * nameText and detailText are both TextViews, so a misordered call compiles. itemLayout is the
   * root, exposed as a field and through getRoot.
   */
  public FontInArchivedItemBinding(@NonNull RelativeLayout itemLayout, @NonNull TextView nameText,
      @NonNull ImageButton menuButton, @NonNull TextView detailText) {
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.menuButton = menuButton;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return itemLayout;
  }
}
