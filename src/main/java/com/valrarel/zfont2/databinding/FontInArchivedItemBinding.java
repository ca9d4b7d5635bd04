/*
 * Binds the font_in_archived_item layout: a RelativeLayout root with two TextViews and an
 * ImageButton. inflate builds the tree and bind resolves name_text, menu_button and detail_text in
 * sequence. bind produces a holder with every view or throws a NullPointerException naming the
 * first id that was not found.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

public final class FontInArchivedItemBinding implements ViewBinding {
  /**
   * Doubles as the root view returned by getRoot; it comes from the cast of the bound view.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView detailText;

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

  @NonNull
  public static FontInArchivedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontInArchivedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the RelativeLayout root. A true attach flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.font_in_archived_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontInArchivedItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. For example, with menu_button absent, name_text
    // succeeds, id becomes menu_button, and that name is reported.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }
      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      // ClassCastException is thrown if the root is not a RelativeLayout.
      return new FontInArchivedItemBinding((RelativeLayout) rootView, nameText, menuButton, detailText);
    }
    // The id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
