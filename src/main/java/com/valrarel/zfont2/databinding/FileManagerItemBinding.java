/*
 * Binds the file_manager_item layout: a RelativeLayout root with two TextViews and an ImageView.
 * inflate produces the tree and bind looks up name_text, icon_image and detail_text in that order.
 * bind returns a holder exposing each view, or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

public final class FileManagerItemBinding implements ViewBinding {
  /**
   * The root layout itself, returned by getRoot; it is cast from the bound view, not found by id.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView detailText;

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

  @NonNull
  public static FileManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileManagerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the RelativeLayout root that bind expects. When attaching,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.file_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileManagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the failed id. If icon_image is
    // absent, name_text has already been found, and the message names icon_image.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FileManagerItemBinding((RelativeLayout) rootView, nameText, iconImage, detailText);
    }
    // The numeric id is turned into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
