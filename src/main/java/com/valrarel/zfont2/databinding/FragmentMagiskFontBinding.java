/*
 * Binds the fragment_magisk_font layout: a NestedScrollView root with an ImageButton, a Button, a
 * RecyclerView and an included header. inflate creates the tree and passes it to bind. bind
 * resolves back_button, install_button, header_binding and font_list in that order, wrapping the
 * header view in a nested MagiskCreatorHeaderBinding. bind throws a NullPointerException naming
 * the first id it could not find.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

public final class FragmentMagiskFontBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button installButton;

  /**
   * Holds a nested binding built from the included header view rather than a single widget.
   */
  @NonNull
  public final MagiskCreatorHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView fontList;

  public FragmentMagiskFontBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton backButton, @NonNull Button installButton,
      @NonNull MagiskCreatorHeaderBinding headerBinding, @NonNull RecyclerView fontList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.installButton = installButton;
    this.headerBinding = headerBinding;
    this.fontList = fontList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagiskFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagiskFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the scroll view root that bind casts. Attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_magisk_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagiskFontBinding bind(@NonNull View rootView) {
    // The variable for the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search. For example, if install_button is absent, back_button has
      // already been found, id is left at install_button, and that name is reported.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.install_button;
      Button installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // The nested bind runs before font_list is looked up, so an exception from it comes before
      // that check.
      MagiskCreatorHeaderBinding headerBinding = MagiskCreatorHeaderBinding.bind(headerBindingView);

      id = R.id.font_list;
      RecyclerView fontList = ViewBindings.findChildViewById(rootView, id);
      if (fontList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentMagiskFontBinding((NestedScrollView) rootView, backButton, installButton, headerBinding, fontList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
