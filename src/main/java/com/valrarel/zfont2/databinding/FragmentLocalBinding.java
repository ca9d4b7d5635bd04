package com.valrarel.zfont2.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentLocalBinding implements ViewBinding {
  /**
   * rootView is private. refreshLayout is a separate field, and getRoot returns only the
   * RelativeLayout.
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
   * addButton and menuButton are both FloatingActionButtons, so swapping them compiles and
   * silently exchanges the two buttons.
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
}
