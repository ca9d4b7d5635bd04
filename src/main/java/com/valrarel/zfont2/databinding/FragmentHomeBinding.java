/*
 * Binds the fragment_home layout, whose root is a SwipeRefreshLayout, to four MaterialButtons,
 * five RecyclerViews, a NestedScrollView, a CoordinatorLayout and an EnchantedViewPager. inflate
 * builds the tree and hands the root to bind, which resolves twelve ids in a fixed order. bind
 * either builds the holder or throws a NullPointerException naming the first id it could not find.
 * The root is both getRoot's result and the refreshLayout field, so the two names refer to one
 * object.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tiagosantos.enchantedviewpager.EnchantedViewPager;
import com.valrarel.zfont2.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private copy of the root; the public refreshLayout field holds the same instance.
   */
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

  /**
   * Not looked up by id: bind passes the cast root here, so refresh calls on this field act on the
   * layout root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EnchantedViewPager viewPager;

  /**
   * Fourteen positional arguments with heavy type repetition (four MaterialButtons, five
   * RecyclerViews, two SwipeRefreshLayouts). Swapping two arguments of the same type compiles but
   * binds the fields to the wrong views.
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
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the SwipeRefreshLayout root that bind casts. A true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run first_button to fourth_button, first_list to fourth_list, scroll_view,
    // fifth_list, coordinator_layout, view_pager. There is no lookup for refresh_layout. Each
    // search sets id first, so the first null leaves id at the absent view.
    missingId: {
      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }
      id = R.id.fourth_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }
      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }
      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }
      id = R.id.third_list;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }
      id = R.id.fourth_list;
      RecyclerView fourthList = ViewBindings.findChildViewById(rootView, id);
      if (fourthList == null) {
        break missingId;
      }
      // For example, if scroll_view is absent, eight lookups have already succeeded, and the
      // message names scroll_view; fifth_list and later ids are not checked.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.fifth_list;
      RecyclerView fifthList = ViewBindings.findChildViewById(rootView, id);
      if (fifthList == null) {
        break missingId;
      }
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      EnchantedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root is cast twice, once for rootView and once for refreshLayout. Either cast throws
      // ClassCastException if the root is not a SwipeRefreshLayout.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, firstButton, secondButton, thirdButton, fourthButton, firstList, secondList, thirdList, fourthList, scrollView, fifthList, (SwipeRefreshLayout) rootView, coordinatorLayout, viewPager);
    }
    // The failing id is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
