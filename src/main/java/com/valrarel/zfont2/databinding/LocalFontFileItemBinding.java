/*
 * Binds the local_font_file_item layout, a card with date, name, path and size text views, to
 * typed fields. inflate creates the view tree and passes its root to bind, which finds the four
 * text views by id and fails fast, naming the first absent id.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

/**
 * rootView is public here, so callers can read it directly as well as through getRoot.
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

  @NonNull
  public static LocalFontFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is inflated detached and added
   * afterwards.
   */
  @NonNull
  public static LocalFontFileItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_font_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is date, name, path, size, and id always names the view being looked for, so the
   * thrown message identifies the first one absent.
   */
  @NonNull
  public static LocalFontFileItemBinding bind(@NonNull View rootView) {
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
      // The view passed in must be a CardView, or this cast throws ClassCastException.
      return new LocalFontFileItemBinding((CardView) rootView, dateText, nameText, pathText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
