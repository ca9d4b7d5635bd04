/*
 * Binds the zfont_item card layout: four text views for date, name, path and size, a preview
 * image, and a FrameLayout container. inflate builds the tree detached and passes its root to
 * bind, which resolves the six children by id in order and either returns a binding or throws
 * naming the first absent id.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

/**
 * All fields, root included, are public and final, set once by the constructor.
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

  @NonNull
  public static ZfontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so bind always sees the item root; if attachToParent is
   * true the root is then added to parent, which must not be null.
   */
  @NonNull
  public static ZfontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zfont_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so the labeled break exits with id pointing at the missing
   * view; for example, a layout without preview_image stops there and container is never searched.
   */
  @NonNull
  public static ZfontItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.path_text;
      TextView pathText = ViewBindings.findChildViewById(rootView, id);
      if (pathText == null) {
        break missingId;
      }
      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }
      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded; the cast needs the item root to be a
      // CardView.
      return new ZfontItemBinding((CardView) rootView, dateText, nameText, pathText, sizeText, previewImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
