package com.valrarel.zfont2.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLabelsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView labelList;

  /**
   * scrollView is the root returned by getRoot and is also public, so callers can reach it either
   * way.
   */
  public FragmentLabelsBinding(@NonNull NestedScrollView scrollView,
      @NonNull RecyclerView labelList) {
    this.scrollView = scrollView;
    this.labelList = labelList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return scrollView;
  }
}
