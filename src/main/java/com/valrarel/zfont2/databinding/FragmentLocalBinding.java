/*
 * Binds the fragment_local layout: a RelativeLayout root with two FloatingActionButtons, an
 * ImageView, a TextView, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree and
 * hands it to bind, which resolves six ids in order. bind returns a holder exposing each as a
 * public final field, or throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrarel.zfont2.R;

public final class FragmentLocalBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView fontList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FloatingActionButton menuButton;

  /**
   * Two FloatingActionButton arguments, addButton and menuButton, share a type. Swapping them
   * compiles but reverses which field points at which view.
   */
  public FragmentLocalBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull RecyclerView fontList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull FloatingActionButton menuButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.fontList = fontList;
    this.refreshLayout = refreshLayout;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the RelativeLayout root needed by bind's cast. The addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    int id;
    // Order is add_button, empty_image, empty_text, font_list, refresh_layout, menu_button. id is
    // set before each search, so the first null leaves it at the failed view.
    missingId: {
      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      // For example, if font_list is absent, the first three lookups have succeeded and font_list
      // is reported; refresh_layout and menu_button are never searched.
      id = R.id.font_list;
      RecyclerView fontList = ViewBindings.findChildViewById(rootView, id);
      if (fontList == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.menu_button;
      FloatingActionButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentLocalBinding((RelativeLayout) rootView, addButton, emptyImage, emptyText, fontList, refreshLayout, menuButton);
    }
    // getResourceName gives the failed id as a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
