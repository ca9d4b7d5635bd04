/*
 * Binds the category_item layout: a CardView root holding two TextViews and a FrameLayout. inflate
 * creates the tree and passes it to bind. bind finds title_text, container and subtitle_text in
 * that order and builds the holder, or throws naming the first id that was absent.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

public final class CategoryItemBinding implements ViewBinding {
  /**
   * This field is also the root that getRoot returns; the card itself is not looked up by id.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView subtitleText;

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

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the card root rather than the parent. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if title_text and container are found but
    // subtitle_text is not, id is left at subtitle_text and its name goes into the message.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The cast requires the layout root to be a CardView, or ClassCastException is thrown.
      return new CategoryItemBinding((CardView) rootView, titleText, container, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
