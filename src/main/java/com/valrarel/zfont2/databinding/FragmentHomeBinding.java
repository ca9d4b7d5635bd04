package com.valrarel.zfont2.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.tiagosantos.enchantedviewpager.EnchantedViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final RecyclerView fourthList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView fifthList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * viewPager comes from the enchantedviewpager library, not from AndroidX.
   */
  @NonNull
  public final EnchantedViewPager viewPager;

  /**
   * There are fourteen views in a fixed order. The four MaterialButtons and five RecyclerViews
   * share types, and rootView and refreshLayout are both SwipeRefreshLayouts. A misordered call
   * compiles and binds the wrong views.
   */
  public FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull RecyclerView thirdList, @NonNull RecyclerView fourthList,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView fifthList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EnchantedViewPager viewPager) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.scrollView = scrollView;
    this.fifthList = fifthList;
    this.refreshLayout = refreshLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns rootView, which is passed separately from refreshLayout even though both have the
    // same type.
    return rootView;
  }
}
